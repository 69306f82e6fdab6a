/*
 * Holds the geometry of a track from leftX to leftX + length at height yPos, split into tickCount
 * + 1 equal gaps, and draws it. RangeBar builds a new one whenever the size or tick count changes,
 * draws the full track, then the span between the thumbs, then the labels. It also uses the
 * nearest-tick methods to snap thumbs.
 */
package com.tool.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import unnamed.DensityUtils
import unnamed.SliderThumb
import unnamed.safeGet

class TickBar(
    val context: Context,
    leftX: Float,
    yPos: Float,
    length: Float,
    val tickCount: Int,
    private val barHeight: Float
) {
    val leftX = leftX
    val yPos = yPos
    val rightX = leftX + length
    /**
     * E.g. length 500 with tickCount 4 gives gaps of 100.
     */
    val tickDistance: Float = length / (tickCount + 1).toFloat()

    private fun drawTickLabels(canvas: Canvas, textArray: ArrayList<RangeBar.TickLabel?>) {
        for (i in 0 until tickCount) {
            val x = (i + 1) * tickDistance + leftX
            // Label i + 1 belongs to interior tick i + 1; a null entry draws empty text.
            val textobj = safeGet(textArray, i + 1)
            val text = textobj?.getDispTxt() ?: ""

            val bound = Rect()
            val paint = Paint()
            paint.textSize = DensityUtils.dpToPx(context, 14).toFloat()
            paint.color = Color.parseColor("#888888")
            paint.getTextBounds(text, 0, text.length, bound)
            // Text is centered on the tick, with its baseline one text height plus 38 dp below the
            // top.
            canvas.drawText(text, x - bound.width() / 2,
                (bound.height() + DensityUtils.dpToPx(context, 38F)).toFloat(), paint)
        }
    }

    private fun drawTicks(canvas: Canvas) {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.strokeWidth = barHeight
        paint.isAntiAlias = true
        for (i in 0 until tickCount) {
            val x = (i + 1) * tickDistance + leftX
            // Each tick is a short white line about 1 dp wide across the bar.
            canvas.drawLine(x - DensityUtils.dpToPx(context, 0.5F), yPos, x + DensityUtils.dpToPx(
                context, 0.5F), yPos, paint)
        }
    }

    private fun createPaint(color: Int): Paint {
        val paint = Paint()
        paint.color = color
        paint.strokeWidth = barHeight
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    fun drawBar(canvas: Canvas, color: Int) {
        canvas.drawLine(leftX, yPos, rightX, yPos, createPaint(color))
        drawTicks(canvas)
    }

    fun drawConnectingBar(
        canvas: Canvas,
        color: Int,
        leftThumb: SliderThumb,
        rightThumb: SliderThumb
    ) {
        canvas.drawLine(leftThumb.thumbX, yPos, rightThumb.thumbX, yPos, createPaint(color))
        // Ticks are drawn again so they stay visible over the colored span.
        drawTicks(canvas)
    }

    fun drawText(canvas: Canvas, textArray: ArrayList<RangeBar.TickLabel?>) {
        drawTickLabels(canvas, textArray)
    }

    fun getNearestTickCoordinate(thumb: SliderThumb): Float {
        val nearestTickIndex = getNearestTickIndex(thumb)
        return leftX + nearestTickIndex * tickDistance
    }

    fun getNearestTickIndex(thumb: SliderThumb): Int {
        // Adding half a gap rounds to the nearest tick instead of truncating; there is no
        // clamping, so an x past the track ends yields an index outside 0 to tickCount + 1.
        return ((thumb.thumbX - leftX + tickDistance / 2) / tickDistance).toInt()
    }
}
