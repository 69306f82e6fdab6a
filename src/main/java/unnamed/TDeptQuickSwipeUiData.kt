/*
 * Holds the banner list for a quick swipe section.
 */
package unnamed

data class TDeptQuickSwipeUiData (
        val bannerList : ArrayList<TDeptQuickSwipeInnerUiData>
)
