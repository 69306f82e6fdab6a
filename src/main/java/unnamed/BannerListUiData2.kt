/*
 * Holds a list of quick-list banner items with a custom string form.
 */
package unnamed

data class BannerListUiData2(
    val bannerList: ArrayList<QuickListBannerUiData>
) {
    override fun toString(): String {
        return "TQuickListBannerUiData(bannerList=$bannerList)"
    }
}
