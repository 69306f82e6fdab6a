/*
 * Holds the list of swipe banner entries as one data value.
 */
package unnamed

data class SwipeBannerUiData(
    val innerList: ArrayList<BannerSwipeUiData>,
) {
    override fun toString(): String = "TDeptBanrSwipe02UiData(innerList=$innerList)"
}
