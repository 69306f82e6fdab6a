/*
 * Draws four L-shaped corner marks in one paint color at the corners of the canvas clip area,
 * leaving the edges between them empty. The public strokeWidth and strokeLength fields are read on
 * each draw, while alpha, color filter and tint all change the single shared Paint.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.Px

class CornerFrameDrawable(
    @Px var strokeWidth: Float,
    @Px var strokeLength: Float
) : Drawable() {
    /**
     * Starts white until a tint or color filter replaces the drawn color; the default butt caps
     * make each line end exactly at its endpoints.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val clipBounds = Rect()

    override fun draw(canvas: Canvas) {
        val stroke = strokeWidth
        val halfStroke = stroke / 2f

        // The frame follows the canvas clip bounds, not getBounds(). Each corner is a full-length
        // bar along the edge plus a bar that begins where the first stroke ends, so a translucent
        // color is never painted twice. Example with stroke 4, length 20 and clip at 0,0: the top
        // bar is at y=2 from x 0 to 20, and the side bar is at x=2 from y 4 to 20.
        clipBounds.let {
            canvas.getClipBounds(it)
            strokePaint.strokeWidth = strokeWidth
            canvas.drawLine(
                it.left.toFloat(),
                it.top + halfStroke,
                it.left + strokeLength,
                it.top + halfStroke,
                strokePaint
            )
            canvas.drawLine(
                it.left + halfStroke,
                it.top + stroke,
                it.left + halfStroke,
                it.top + stroke + strokeLength - stroke,
                strokePaint
            )
            canvas.drawLine(
                it.right - strokeLength,
                it.top + halfStroke,
                it.right - strokeLength + strokeLength,
                it.top + halfStroke,
                strokePaint
            )
            canvas.drawLine(
                it.right - halfStroke,
                it.top + stroke,
                it.right - halfStroke,
                it.top + stroke + strokeLength - stroke,
                strokePaint
            )
            canvas.drawLine(
                it.left.toFloat(),
                it.bottom - halfStroke,
                it.left + strokeLength,
                it.bottom - halfStroke,
                strokePaint
            )
            // Bottom verticals run from bottom minus strokeLength to bottom minus stroke, stopping
            // where the bottom bar begins.
            canvas.drawLine(
                it.left + halfStroke,
                it.bottom - strokeLength,
                it.left + halfStroke,
                it.bottom - strokeLength + strokeLength - stroke,
                strokePaint
            )
            canvas.drawLine(
                it.right - strokeLength,
                it.bottom - halfStroke,
                it.right - strokeLength + strokeLength,
                it.bottom - halfStroke,
                strokePaint
            )
            canvas.drawLine(
                it.right - halfStroke,
                it.bottom - strokeLength,
                it.right - halfStroke,
                it.bottom - strokeLength + strokeLength - stroke,
                strokePaint
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // The marks never fill the bounds, so no case reports OPAQUE; only zero alpha with no
        // transfer mode reports TRANSPARENT.
        return when {
            strokePaint.xfermode != null -> PixelFormat.TRANSLUCENT
            strokePaint.alpha == 0 -> PixelFormat.TRANSPARENT
            strokePaint.alpha == 0xFF -> PixelFormat.TRANSLUCENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        // Resolved once against the current state; SRC_IN keeps the stroke shape and swaps its
        // color, and a null tint yields a null filter that clears any earlier one.
        val color = tint?.getColorForState(state, Color.TRANSPARENT)
        val colorFilter = color?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        colorFilter.apply(::setColorFilter)
    }
}
