package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling helpers for lists.
 */
object RecyclerScrollUtil {

    /**
     * Scrolls so that the row at position is the first visible row; with a layout manager other
     * than a linear (or grid) one the row is only brought into view.
     */
    fun scrollTopPosition(recyclerView: RecyclerView, position: Int) {
        if (position < 0) return
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(position, 0)
            else -> recyclerView.scrollToPosition(position)
        }
    }
}
