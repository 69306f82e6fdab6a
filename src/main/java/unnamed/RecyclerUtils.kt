package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView helpers for callers that take the list as an argument.
 */
object RecyclerUtils {

    /** Removes every item decoration, so a list that is set up again does not stack spacings. */
    @JvmStatic
    fun removeAllItemDecorations(recyclerView: RecyclerView?) {
        recyclerView ?: return
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    /** Prefetches the images of the items about to scroll in while [viewLifecycleOwner] is alive. */
    @JvmStatic
    fun enableImagePrefetch(recyclerView: RecyclerView?, viewLifecycleOwner: LifecycleOwner) {
        recyclerView.enableImagePrefetch(viewLifecycleOwner)
    }
}
