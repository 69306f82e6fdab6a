/*
 * Holds a rolling banner's UI items next to their source banners, along with the corner-rounding
 * flag, isMlnbUi and a mutable ratio.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TEmSimpleRollingBannerContentUiData as TEmSimpleRollingBannerItemUiData

data class TEmSimpleRollingBannerUiData(
    val uiBannerList: ArrayList<TEmSimpleRollingBannerItemUiData>,
    val originBannerList: ArrayList<BannerList>,
    var isCornerRound: Boolean = false, // 모서리 라운드 여부
    val isMlnbUi: Boolean
) {
    var ratio: Float = 1.293f
}
