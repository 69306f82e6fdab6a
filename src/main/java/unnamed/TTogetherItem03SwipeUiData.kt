/*
 * Holds the list of banner UI data for one swipe item.
 */
package unnamed

data class TTogetherItem03SwipeUiData(
    val itemList: ArrayList<BannerUiData2>
)
