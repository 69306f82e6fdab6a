package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/***
 * Grid 타입 RecyclerView 의 아이템 간 간격과 좌우 여백을 조정 (픽셀 단위)
 *
 * edgeSpace: 가장 왼쪽 열의 왼쪽과 가장 오른쪽 열의 오른쪽 여백
 * vSpace: 위아래로 이웃한 아이템 사이 간격
 * hSpace: 좌우로 이웃한 아이템 사이 간격
 *
 * In a vertical grid the columns are the spans, so the edge and column gaps are shared out so every
 * column gets the same width. In a horizontal grid the spans are rows, and the columns run along
 * the scroll: the first column gets edgeSpace on its left and the last one on its right.
 */
class GridSpacingDecoration(
    var edgeSpace: Int,
    var vSpace: Int,
    var hSpace: Int
) : RecyclerView.ItemDecoration() {

    constructor() : this(0, 0, 0)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val spanCount = manager.spanCount
        val lookup = manager.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val lastSpanIndex = spanIndex + lookup.getSpanSize(position) - 1
        val lineIndex = lookup.getSpanGroupIndex(position, spanCount)

        if (manager.orientation == RecyclerView.VERTICAL) {
            outRect.left = startOffset(spanIndex, spanCount, edgeSpace, hSpace)
            outRect.right = startOffset(spanCount - 1 - lastSpanIndex, spanCount, edgeSpace, hSpace)
            outRect.top = if (lineIndex > 0) vSpace else 0
        } else {
            val lastLineIndex = lookup.getSpanGroupIndex(state.itemCount - 1, spanCount)
            outRect.top = startOffset(spanIndex, spanCount, 0, vSpace)
            outRect.bottom = startOffset(spanCount - 1 - lastSpanIndex, spanCount, 0, vSpace)
            outRect.left = if (lineIndex > 0) hSpace else edgeSpace
            outRect.right = if (lineIndex == lastLineIndex) edgeSpace else 0
        }
    }

    /**
     * Offset before the span at [index] when two edges of [edge] and the gaps of [gap] between
     * [spanCount] spans are shared evenly: every span gives up the same total, the first span
     * starts with [edge] and neighbours' offsets add up to [gap].
     */
    private fun startOffset(index: Int, spanCount: Int, edge: Int, gap: Int): Int {
        val total = 2 * edge + (spanCount - 1) * gap
        return edge + index * gap - index * total / spanCount
    }
}
