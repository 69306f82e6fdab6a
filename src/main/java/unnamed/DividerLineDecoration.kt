/*
 * Paints a strip along the right edge of a RecyclerView, over its items. Its color is read once
 * from the application's activity context, which must be non-null when the decoration is built.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import kotlin.math.roundToInt

class DividerLineDecoration : RecyclerView.ItemDecoration() {
    private val dividerPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = ContextCompat.getColor(SsgApplication.sActivityContext!!, R.color.gray200)
    }
    private val drawingRect = Rect()

    // Draws a 1px-wide line along the right edge of the list
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getDrawingRect(drawingRect)
        // getDrawingRect includes scroll offsets. Moving left in from right leaves a strip as wide
        // as the rounded toPx result.
        drawingRect.left = drawingRect.right - 1.toPx().roundToInt()
        c.drawRect(drawingRect, dividerPaint)
    }
}
