package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws divider lines of [colorString] (a "#rrggbb" colour), [size] pixels thick, between items.
 * With [orientation] RecyclerView.VERTICAL (1) the lines run under each item that has another
 * below it; with RecyclerView.HORIZONTAL (0) they run at the right of each item that has another
 * to its right. In a grid the last row or column gets no line, so two decorations (0 and 1) draw a
 * full inner grid.
 */
class ColorItemDecoration(
    colorString: String,
    private val orientation: Int,
    @Px private val size: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = Color.parseColor(colorString)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !hasNext(parent, position, state.itemCount)) return
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = size
        } else {
            outRect.right = size
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !hasNext(parent, position, state.itemCount)) continue
            val left = child.left.toFloat() + child.translationX
            val top = child.top.toFloat() + child.translationY
            val right = child.right.toFloat() + child.translationX
            val bottom = child.bottom.toFloat() + child.translationY
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(left, bottom, right, bottom + size, paint)
            } else {
                c.drawRect(right, top, right + size, bottom, paint)
            }
        }
    }

    /**
     * True when another item follows [position] in the decoration's direction.
     */
    private fun hasNext(parent: RecyclerView, position: Int, itemCount: Int): Boolean {
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val spanCount = manager.spanCount
            val lookup = manager.spanSizeLookup
            val byColumn = (manager.orientation == RecyclerView.VERTICAL) == (orientation == RecyclerView.HORIZONTAL)
            return if (byColumn) {
                // Another item shares the row (column in a horizontal grid) after this one.
                position < itemCount - 1 &&
                    lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) < spanCount
            } else {
                lookup.getSpanGroupIndex(position, spanCount) < lookup.getSpanGroupIndex(itemCount - 1, spanCount)
            }
        }
        val listOrientation = (manager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
        return listOrientation == orientation && position < itemCount - 1
    }
}
