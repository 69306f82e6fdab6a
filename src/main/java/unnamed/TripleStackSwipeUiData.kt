/*
 * Mutable holder for a list of pager items of any type.
 */
package unnamed

data class TripleStackSwipeUiData(var pagerItemList: ArrayList<PagerItem<*>>)
