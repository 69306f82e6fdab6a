/*
 * Video banner display data. ratio and the style flags sit outside the constructor, so equals,
 * hashCode and copy ignore them.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TEmVideoBannerUiData(
    val videoData: VideoData,
    val mainTitle: String?,
    val subTitle: String?,
    val origin: BannerList
) {
    var ratio = 0f
    var isUsingDeptUi: Boolean = false
    var isNotUsingArrow = false
    var isCornerRound = true
}
