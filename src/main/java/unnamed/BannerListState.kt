/*
 * Pairs the UI banner list with its origin banner list and a mutable current index starting at
 * zero.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TRollingBannerEmContentUiData as RollingBannerContentUiData

class BannerListState(
    val uiBannerList: ArrayList<RollingBannerContentUiData>,
    val originBannerList: ArrayList<BannerList>
) {
    var currentIndex = 0
}
