package unnamed

import com.api.banner.data.entity.BannerList

/**
 * currentIndex and ratio are declared outside the constructor, so equals, hashCode and copy ignore
 * them.
 */
data class RollingBannerUiData6(
    val uiBannerList: ArrayList<VideoRollingBannerContent>,
    val originBannerList: ArrayList<BannerList>
) {
    var currentIndex = 0

    /** Default Image Ratio 1.293 */
    var ratio = 1.293f

    override fun toString() = "TEmVideoRollingBannerUiData(uiBannerList=$uiBannerList, originBannerList=$originBannerList)"
}
