package unnamed

import com.api.banner.data.entity.BannerList

/**
 * A banner shown with its image alone; ratio is the image's width to height.
 */
data class ImgOnlyUiData(
    val origin: BannerList,
) {
    var ratio: Float = 1f
}
