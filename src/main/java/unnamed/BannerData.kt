package unnamed

import com.api.banner.data.entity.BannerList

/**
 * The banner of a T content item: its image or video and the banner it was made from, with the
 * display settings the mapper sets afterwards.
 */
class BannerData(
    val videoData: VideoData,
    val origin: BannerList
) {
    /** Width to height of the banner image. */
    var ratio: Float = 1f

    var isCornerRound: Boolean = false

    var isAd: Boolean = false

    var isNew: Boolean = false
}
