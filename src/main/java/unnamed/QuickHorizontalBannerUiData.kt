/*
 * Holds banners and their initial expanded flag; lineCount and isExpanded sit outside equals and
 * copy.
 */
package unnamed

data class QuickHorizontalBannerUiData(
    val bannerList: ArrayList<QuickBannerItem>,
    val isInitiallyExpanded: Boolean
) {
    val lineCount: Int = 3

    var isExpanded = false

    override fun toString(): String {
        return "TQuickHorizontalBannerUiData(bannerList=$bannerList, isInitiallyExpanded=$isInitiallyExpanded)"
    }
}
