package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list to an item at once, for callers that hold the list rather than extend it.
 */
object RecyclerViewScroller {
    /** Puts [position] at [offset] pixels from the top; lists without a linear layout stay put. */
    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView?, position: Int, offset: Int) {
        recyclerView.scrollToPositionWithOffset(position, offset)
    }
}
