/*
 * Wraps the list of item data for one live swipe module.
 */
package unnamed

import unnamed.TSsgLiveSwipe02InnerUiData as LiveSwipeItemUiData

data class LiveSwipeUiData2(
    val dataList: ArrayList<LiveSwipeItemUiData>
) {
    override fun toString(): String {
        return "TSsgLiveSwipe02UiData(dataList=$dataList)"
    }
}
