/*
 * Draws a vertical line of widthPx pixels in one colour, starting at the left edge of its bounds.
 * By default the width is 2 dp rounded to pixels. The line covers only the left edge, so bounds'
 * right, top and bottom don't change it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.environs.SsgApplication

/**
 * 세로 라인.
 */
class VerticalLineDrawable(
    private val color: Int = Color.WHITE,
    private val widthPx: Int = MathUtils3.roundToInt(
        UiFormatUtils.toPx(2)
    )
) : Drawable() {
    private val paint: Paint

    init {
        // Anti-aliasing smooths the rectangle's edges.
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val left = bounds.left
        // Runs from y = 0 down to the full display height rather than bounds.bottom.
        canvas.drawRect(
            left.toFloat(), 0f, (left + widthPx).toFloat(),
            DensityUtils.getDisplayHeight(SsgApplication.getContext()).toFloat(), paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Reported as translucent regardless of the colour or alpha set.
        return PixelFormat.TRANSLUCENT
    }
}
