/*
 * Data class wrapping a list of banner entries; toString prints only bannerList, under the
 * TEmQuick4ColumnBannerUiData label.
 */
package unnamed

import unnamed.TEmQuick4ColumnBannerInnerUiData as BannerInnerUiData

data class Quick4ColumnBannerUiData(
    val bannerList: ArrayList<BannerInnerUiData>
) {
    override fun toString(): String {
        return "TEmQuick4ColumnBannerUiData(bannerList=$bannerList)"
    }
}
