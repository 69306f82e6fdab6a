/*
 * Draws debug overlays onto a view's canvas, either a half-transparent fill or an outline with a
 * corner dot, and only while the admin toggle "DisplayCommonUi" is on. The three Paint objects are
 * shared by every call and get a new color on each draw, so each call overwrites the color the
 * previous one set.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt

object DebugOverlay {

    const val DEFAULT_DEBUG_COLOR = "#FF336D"
    private val fillPaint = Paint().apply { style = Paint.Style.FILL }
    private val dotPaint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = true }
    /**
     * The stroke width is converted by DimensionUtils.toPx once, when the object is first
     * initialized.
     */
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = DimensionUtils.toPx(5f); isAntiAlias = true }

    @JvmStatic
    @JvmOverloads
    fun onDrawFill(canvas: Canvas, view: View, @ColorInt color: Int = getDebugColor(view)) {
        if (AdminMenuPrefs.getToggleState("DisplayCommonUi")) {
            fillPaint.color = color.toAlphaColor(0.5f)
            canvas.drawRect(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat(), fillPaint)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onDrawLine(canvas: Canvas, view: View, @ColorInt color: Int = getDebugColor(view)) {
        if (AdminMenuPrefs.getToggleState("DisplayCommonUi")) {
            dotPaint.color = color
            strokePaint.color = color
            // The dot is centered at (10, 10) with radius 3, each converted by toPx, and is drawn
            // before the outline.
            canvas.drawCircle(DimensionUtils.toPx(10f), DimensionUtils.toPx(10f), DimensionUtils.toPx(3f), dotPaint)
            canvas.drawRect(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat(), strokePaint)
        }
    }

    /**
     * The view is ignored, so every default call gets the same parsed DEFAULT_DEBUG_COLOR.
     */
    private fun getDebugColor(view: View): Int {
        return Color.parseColor(DEFAULT_DEBUG_COLOR)
    }
}
