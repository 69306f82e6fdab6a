/*
 * Pairs ui-ready rolling banner items with a BannerList list, plus a margin flag and a mutable
 * ratio.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TSimpleRollingBannerUiData(
    val uiBannerList: ArrayList<TSimpleRollingBannerInnerUiData>,
    val originBannerList: ArrayList<BannerList>,
    val hasMargin: Boolean,
) {
    var ratio: Float = 1.293f
}
