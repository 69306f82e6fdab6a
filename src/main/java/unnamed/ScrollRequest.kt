package unnamed

/**
 * A click target that tells the template list where to scroll once the items it loaded are put
 * in: to the item after the target's first row, or to that first row itself.
 */
interface ScrollRequest {
    val isScrollToNextItem: Boolean
    val isScrollToStart: Boolean
}
