/*
 * Draws grid lines in a RecyclerView driven by a LinearLayoutManager, with getItemOffsets
 * reserving the space and onDraw painting into it. Line thickness is 1 converted by toPx and
 * rounded. Every item but the first gets a full-width horizontal line at its top. Every item that
 * is not selected gets a vertical line on its right edge.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 가로 및 세로로 구분자를 삽입한다.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {

    private val dividerSize: Int
    private val dividerPaint: Paint
    private val dividerBounds: Rect

    init {
        dividerSize = 1.toPx().roundToInt()
        dividerBounds = Rect()
        dividerPaint = Paint().apply {
            strokeWidth = dividerSize.toFloat()
            style = Paint.Style.FILL
            color = Color.parseColor(LINE_COLOR)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast is unconditional, so any other layout manager type throws ClassCastException.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val position = layoutManager.getPosition(view)

        // Selected items get no right gap, matching onDraw, which skips their vertical line.
        outRect.right = if (view.isSelected) 0 else dividerSize
        outRect.top = if (position != 0) dividerSize else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as LinearLayoutManager

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = layoutManager.getPosition(child)
            dividerBounds.setEmpty()
            layoutManager.getDecoratedBoundsWithMargins(child, dividerBounds)

            val dividerTop = dividerBounds.top
            // The bounds include the top offset, so with dividerSize 3 and a top of 100 the line
            // is drawn at y 103.
            val line = dividerTop + dividerSize.toFloat()

            // 가로
            if (position != 0) c.drawLine(0f, line, parent.width.toFloat(), line, dividerPaint)

            if (!child.isSelected) {
                // 세로
                c.drawLine(dividerBounds.right.toFloat(), dividerBounds.top.toFloat(), dividerBounds.right.toFloat(), dividerBounds.bottom.toFloat(), dividerPaint)
            }
        }
    }

    companion object {
        private const val LINE_COLOR = "#f5f5f5"
    }
}
