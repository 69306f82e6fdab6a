package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a linear list, in pixels: [edgeSpace] before the first and after the last item and
 * [dividerSpace] between neighbours, along the list's orientation. A reversed layout gets the gaps
 * on the mirrored sides, so the first item still sits [edgeSpace] from its start edge.
 */
class LinearSpacingItemDecoration(
    private val edgeSpace: Int,
    private val dividerSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val lastPosition = state.itemCount - 1
        val before = if (position == 0) edgeSpace else 0
        val after = if (position == lastPosition) edgeSpace else dividerSpace
        val reverse = manager.reverseLayout

        if (manager.orientation == RecyclerView.HORIZONTAL) {
            outRect.left = if (reverse) after else before
            outRect.right = if (reverse) before else after
        } else {
            outRect.top = if (reverse) after else before
            outRect.bottom = if (reverse) before else after
        }
    }
}
