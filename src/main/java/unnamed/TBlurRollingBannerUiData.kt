/*
 * Pairs rolling banner UI items with their source banners. The image ratio defaults to "6:7" and
 * the blur toggle defaults to on.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TBlurRollingBannerUiData(
    val uiBannerList: ArrayList<TBlurRollingBannerInnerUiData>,
    val originBannerList: ArrayList<BannerList>,
    val hasDesc: Boolean,
) {
    var imageRatio: String = "6:7"
    var blurToggle: Boolean = true
}
