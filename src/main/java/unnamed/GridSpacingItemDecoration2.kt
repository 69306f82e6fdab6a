/*
 * Item decoration that converts its dp spacings to pixels once, at construction. It applies
 * offsets only to a horizontally oriented GridLayoutManager. The start edge goes before the first
 * group of items, the column spacing between later groups and the end edge after the last group.
 * Row spacing is split between items by span index.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication

class GridSpacingItemDecoration2(startEdge: Int, vDivider: Int, hDivider: Int, endEdge: Int): RecyclerView.ItemDecoration() {

    /**
     * 0 equals LinearLayoutManager.HORIZONTAL; it also stays 0 when the layout manager is not
     * linear, since GridLayoutManager extends LinearLayoutManager.
     */
    private var orientation: Int = 0
    private val startSpacing = dpToPx(startEdge)
    private val endSpacing = dpToPx(endEdge)
    private val columnSpacing = dpToPx(hDivider)
    private val rowSpacing = dpToPx(vDivider)


    private fun dpToPx(dp: Int): Int {
        return Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), dp))
    }

    private fun updateOrientation(parent: RecyclerView) {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            orientation = layoutManager.orientation
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (startSpacing == 0 && endSpacing == 0 && rowSpacing == 0 && columnSpacing == 0) {
            // 모든 간격이 0이면 적용할 여백이 없으므로 패스
            return
        }
        updateOrientation(parent)
        // Vertical layouts get no offsets at all.
        if (orientation != 0) return

        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val layoutManager: GridLayoutManager = parent.layoutManager as? GridLayoutManager ?: return


        // Assumes one span per item, e.g. position 7 with spanCount 3 gives column 1 and row 2.
        val column: Int = position % layoutManager.spanCount
        val row: Int = position / layoutManager.spanCount
        val itemCount = state.itemCount

        // In a horizontal grid, row counts groups along the scroll axis, so only the first group
        // gets the start edge on its left.
        if (row == 0) {
            outRect.left = startSpacing
        } else {
            outRect.left = columnSpacing
        }

        // The final group gets the end edge. For example, with 10 items and spanCount 3, position
        // 9 qualifies.
        if (row == (itemCount - 1) / layoutManager.spanCount) {
            outRect.right = endSpacing
        } else {
            outRect.right = 0
        }
        // E.g. rowSpacing 10 gives span 0 a bottom of 5 and every other span a top of 5; odd
        // values drop a pixel, 9 giving 4.
        if (column == 0) {
            outRect.top = 0
            outRect.bottom = this.rowSpacing / 2
        } else {
            outRect.top = this.rowSpacing / 2
            outRect.bottom = 0
        }
    }

}
