package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.minolio.base.data.entity.varialbletemplate.PriceFilter

/**
 * Draws the track, tick gaps and price labels of the price RangeBar. Stops are indexed 0 to
 * tickCount + 1 from leftX to rightX; only the inner stops get ticks and labels.
 */
class TickRenderer(
    val context: Context,
    val leftX: Float,
    private val yPos: Float,
    length: Float,
    private val tickCount: Int,
    private val barHeight: Float
) {
    val rightX = leftX + length

    /**
     * There are tickCount + 1 gaps between leftX and rightX. A length of 300 with 4 ticks gives
     * 60.
     */
    val tickDistance: Float = length / (tickCount + 1).toFloat()

    private fun createPaint(color: Int): Paint {
        return Paint().apply {
            this.color = color
            strokeWidth = barHeight
            isAntiAlias = true
            // Round caps reach half a stroke past each end of the line.
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Short white strokes across the bar at the inner ticks show as gaps. They are drawn after
     * each bar so they stay visible over the connecting bar too.
     */
    private fun drawTicks(canvas: Canvas) {
        val paint = Paint().apply {
            color = Color.WHITE
            strokeWidth = barHeight
            isAntiAlias = true
        }
        val halfGap = DisplayUtils.dpToPx(context, 0.5F).toFloat()
        for (i in 0 until tickCount) {
            val x = (i + 1) * tickDistance + leftX
            canvas.drawLine(x - halfGap, yPos, x + halfGap, yPos, paint)
        }
    }

    fun drawBar(canvas: Canvas, color: Int) {
        canvas.drawLine(leftX, yPos, rightX, yPos, createPaint(color))
        drawTicks(canvas)
    }

    fun drawConnectingBar(canvas: Canvas, color: Int, leftThumb: SliderThumb, rightThumb: SliderThumb) {
        canvas.drawLine(leftThumb.thumbX, yPos, rightThumb.thumbX, yPos, createPaint(color))
        drawTicks(canvas)
    }

    /**
     * Each inner tick i gets the title of filter i + 1; the first and last filters are the end
     * stops and get no label. A missing filter draws as empty text.
     */
    fun drawText(canvas: Canvas, priceFilters: ArrayList<PriceFilter>) {
        val paint = Paint().apply {
            textSize = DisplayUtils.dpToPx(context, 14).toFloat()
            color = Color.parseColor("#888888")
            isAntiAlias = true
        }
        val bound = Rect()
        for (i in 0 until tickCount) {
            val x = (i + 1) * tickDistance + leftX
            val text = priceFilters.getOrNull(i + 1)?.title ?: ""
            paint.getTextBounds(text, 0, text.length, bound)
            // Centred on the tick, with the baseline at text height plus 38dp.
            canvas.drawText(text, x - bound.width() / 2, bound.height() + DisplayUtils.dpToPx(context, 38F).toFloat(), paint)
        }
    }

    fun getNearestTickCoordinate(thumb: SliderThumb): Float {
        return leftX + getNearestTickIndex(thumb) * tickDistance
    }

    /**
     * Adding half a step before truncating rounds to the nearest stop. An offset of 95 with a step
     * of 60 gives 2.08, so the index is 2.
     */
    fun getNearestTickIndex(thumb: SliderThumb): Int {
        return ((thumb.thumbX - leftX + tickDistance / 2) / tickDistance).toInt()
    }
}
