/*
 * Immutable data for one brand banner: video, titles, link, optional like info, shape and ratio.
 */
package unnamed

import com.api.like.data.LikeInfo

data class TBrandBanrItemUiData(
    val videoData: VideoData,
    val mainTitle: String,
    val subTitle: String,
    val linkUrl: String,
    val clipInfo: LikeInfo?,
    val isRound: Boolean,
    val banrRplcTextNm: String,
    val ratio: Float
)
