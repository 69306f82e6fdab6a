/*
 * Spaces grid items by adding hSpacing above every row after the first. It also splits vSpacing
 * between the left and right insets according to each item's span position. The split makes the
 * gap between neighbouring cells add up to vSpacing.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class GridItemSpacingDecoration(
    @Px private val vSpacing: Int,
    @Px private val hSpacing: Int
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager

        if (layoutManager !is GridLayoutManager) return

        val spanCount = layoutManager.spanCount
        val itemIndex = layoutManager.getPosition(view)
        val columnSpan = layoutManager.spanSizeLookup.getSpanSize(itemIndex)
        val lineIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(itemIndex, spanCount)

        // This runs before the full-span check, so full-width items on later rows still get the
        // top gap.
        if(lineIndex > 0) {
            outRect.top = hSpacing
        }

        if(layoutManager.spanSizeLookup.getSpanSize(itemIndex) == spanCount) {
            // 블럭이 전체 영역을 차지하는 것은 인정하지 않음.
            return
        }

        val firstSpanIndex = layoutManager.spanSizeLookup.getSpanIndex(itemIndex, spanCount)

        // For example, with spanCount 3, vSpacing 30 and span size 1, an item at index 0 gets left
        // 0 and right 20. Index 1 gets 10 and 10, and index 2 gets 20 and 0. Each gap between
        // neighbours therefore totals 30.
        outRect.left = firstSpanIndex * vSpacing / spanCount
        outRect.right = vSpacing - (firstSpanIndex + columnSpan) * vSpacing / spanCount
    }
}
