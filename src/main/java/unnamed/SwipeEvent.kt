/*
 * Two event kinds: swipe UI data, or a content item list.
 */
package unnamed

sealed class SwipeEvent {
    class SwipeDataEvent(val swipeData: TContentSwipeUiData) : SwipeEvent()
    class ItemListEvent(val itemList: ArrayList<TContentItemUiData>) : SwipeEvent()
}
