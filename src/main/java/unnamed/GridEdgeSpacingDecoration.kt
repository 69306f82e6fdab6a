/*
 * Adds a right-hand gap to grid items whose span size equals that of a NarrowGridSpan, unless the
 * item starts in the last span column. Items of any other span size, and lists without a
 * GridLayoutManager, get no offset.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.GridSpanItem as GridSpanType

internal class GridEdgeSpacingDecoration: RecyclerView.ItemDecoration() {

    private val fullSpanSize: Int = GridSpanType.NarrowGridSpan().spanSize
    /**
     * The gap width is 1.toPx() rounded to whole pixels.
     */
    private val spacingPx: Int = 1.toPx().roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val itemIndex = layoutManager.getPosition(view)
        if(layoutManager.spanSizeLookup.getSpanSize(itemIndex) != fullSpanSize)  return
        // For example, with spanCount 3, items starting at span index 0 or 1 get the gap and an
        // item at index 2 does not.
        if(layoutManager.spanSizeLookup.getSpanIndex(itemIndex, layoutManager.spanCount) < (layoutManager.spanCount - 1) ) outRect.right = spacingPx
    }
}
