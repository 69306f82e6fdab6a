package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Static entry to the RecyclerView helpers of RecyclerViewUtilsKt.kt, for the callers that use
 * them as RecyclerViewUtils.x(recyclerView, ...).
 */
object RecyclerViewUtils {

    /** Runs [action] once the adapter's data next changes (at once without a list or adapter). */
    @JvmStatic
    fun postOnAdapterDataChanged(recyclerView: RecyclerView?, action: () -> Unit) {
        recyclerView.postOnAdapterDataChanged { action() }
    }

    /** Puts the item at [position] [offset] px from the top of a linear (or grid) list. */
    @JvmStatic
    fun scrollToPositionWithOffset(recyclerView: RecyclerView?, position: Int, offset: Int) {
        recyclerView.scrollToPositionWithOffset(position, offset)
    }
}
