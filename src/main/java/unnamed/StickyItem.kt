package unnamed

/**
 * A template row that can stay stuck at the top of the list; when its data is reloaded the list
 * scrolls back to it.
 */
interface StickyItem {
    val isSticky: Boolean
}
