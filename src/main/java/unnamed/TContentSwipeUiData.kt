/*
 * Holds swipe content items plus a mutable flag for applying UI margins.
 */
package unnamed

data class TContentSwipeUiData (
    val dataList: ArrayList<TContentItemUiData>,
){
    var useUiMargin: Boolean = false
}
