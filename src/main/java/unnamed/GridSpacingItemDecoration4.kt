/*
 * Sets item offsets only under a horizontal GridLayoutManager: a right gap after middle span
 * groups and a tapering top gap inside each group.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration4(
    @Px private val hSpacingPx: Int,
    @Px private val vSpacingPx: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? GridLayoutManager ?: return

        if (lm.orientation != RecyclerView.HORIZONTAL) return

        val position = lm.getPosition(view)
        val itemCount = state.itemCount
        val spanCount = lm.spanCount
        val sg = lm.spanSizeLookup.getSpanGroupIndex(position, spanCount)
        // Groups from 1 up to two before the final group get the right gap; with final group 5,
        // groups 1 to 3 do.
        val last = lm.spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount) - 2
        var finalHoriSpacing = when {
            last > 0 && sg in 1 .. last -> hSpacingPx
            else -> 0
        }

        var verticalSpacing = 0
        val spanSize = lm.spanSizeLookup.getSpanSize(position)
        if (spanSize != spanCount) {
            val spanIndex = lm.spanSizeLookup.getSpanIndex(position, spanCount)
            if (spanIndex != 0)
                // Shrinks as span index grows: with vSpacingPx 12 and 3 spans, index 1 gets 8 and
                // index 2 gets 4.
                verticalSpacing = (vSpacingPx - vSpacingPx * spanIndex / spanCount)
        }

        outRect.right = finalHoriSpacing
        outRect.top = verticalSpacing
    }
}
