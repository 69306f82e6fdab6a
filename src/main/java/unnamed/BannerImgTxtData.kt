package unnamed

import com.api.banner.data.entity.BannerList

/**
 * A banner shown with its image and the titles under it; ratio is the image's width to height.
 */
data class BannerImgTxtData(
    val origin: BannerList,
    val mainTitle: CharSequence?,
    val subTitle: String?,
) {
    var ratio: Float = 1f
}
