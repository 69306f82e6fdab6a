/*
 * Sets item offsets for grids laid out by a GridLayoutManager; other layout managers get no
 * offsets. Rows after the first get hSpacing above them. Sides that touch the outer edge get
 * edgeSpacing, and each inner column gap is split between its two neighbours.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration5(@Px private val vSpacing: Int, @Px private val hSpacing: Int, @Px private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.layoutManager is GridLayoutManager) {

            val manager = parent.layoutManager as GridLayoutManager

            val spanCount = manager.spanCount
            val position = manager.getPosition(view)

            if (manager.spanSizeLookup.getSpanGroupIndex(position, spanCount) > 0) {
                outRect.top = hSpacing
            }

            val spanIndex = manager.spanSizeLookup.getSpanIndex(position, spanCount)

            // An item spanning every column touches both edges.
            if (spanCount == manager.spanSizeLookup.getSpanSize(position)) {
                outRect.left = edgeSpacing
                outRect.right = edgeSpacing
            } else {
                outRect.left = if (spanIndex == 0) edgeSpacing else vSpacing / 2
                // With vSpacing 5, the left side of an inner gap gets 5 / 2 = 2 and the right side
                // gets 5 - 2 = 3. The two neighbours add up to exactly 5 even when the value is
                // odd.
                outRect.right = if (spanIndex + manager.spanSizeLookup.getSpanSize(position) == spanCount) edgeSpacing else vSpacing - vSpacing / 2
            }
        }
    }
}
