/*
 * Holds the inner items of a live swipe UI; toString prints its own fixed prefix.
 */
package unnamed

data class LiveSwipeUiData(
    val dataList: ArrayList<LiveSwipeInnerUiData>
) {
    override fun toString(): String = "TSsgLiveSwipe01UiData(dataList=$dataList)"
}
