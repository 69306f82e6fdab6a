/*
 * Draws a span's text on a rounded box in its own background color, with padding on both sides.
 * getSize reports the text width plus twice the horizontal padding, so the layout reserves room
 * for the box. draw paints the box and then the text in the given colors, and puts the paint's
 * original color back afterwards.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class RoundedBackgroundSpan (private val backgroundColor: Int, private val textColor: Int) : ReplacementSpan() {

    private val cornerRadius: Float = 10.toPx()
    private val horizontalPadding: Int = 6.toPx().roundToInt()
    private val verticalPadding: Int = 2.toPx().roundToInt()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        return textWidth.roundToInt() + horizontalPadding * 2
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text.isNullOrEmpty()) {
            return
        }

        val oldColor = paint.color
        val textWidth = paint.measureText(text, start, end)
        val textHeight = paint.fontMetrics.run { descent - ascent  }

        // The box runs from one font height plus vertical padding above the baseline to vertical
        // padding below it, and its width matches what getSize reported.
        val rect = RectF(
            x,
            y.toFloat() - textHeight - verticalPadding,
            x + textWidth + horizontalPadding * 2,
            y.toFloat() + verticalPadding
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        canvas.drawText(
            text,
            start,
            end,
            x + horizontalPadding,
            y.toFloat() - verticalPadding,
            paint
        )

        paint.color = oldColor
    }

}
