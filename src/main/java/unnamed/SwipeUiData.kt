/*
 * Wraps the item list of one swipe section and gives it a fixed-label toString.
 */
package unnamed

data class SwipeUiData(
    val dataList: ArrayList<SsgTvSwipeInnerUiData>,
) {
    override fun toString(): String = "TSsgTvSwipeUiData(dataList=$dataList)"
}
