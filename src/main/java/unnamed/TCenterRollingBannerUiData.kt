package unnamed

import com.api.banner.data.entity.BannerList

/**
 * Center rolling banner: the banners with a valid main title, each with its video data, next to
 * the source banners. imageRatio is the pager's dimension ratio ("width:height"); empty means no
 * ratio.
 */
data class TCenterRollingBannerUiData(
    val uiBannerList: ArrayList<RollingBannerInnerUiData>,
    val originBannerList: ArrayList<BannerList>
) {
    var imageRatio: String = ""
}
