/*
 * Draws a horizontal track with evenly spaced ticks and two draggable thumbs that select a range
 * of tick positions, and reports the chosen pair of indices to a listener. Positions run from 0 to
 * tickCount + 1, so tickCount counts only the interior ticks. Geometry is built in onSizeChanged:
 * a TickBar spans the width minus one thumb-width of padding, and both thumbs are placed from
 * leftIndex and rightIndex. Touch input runs press, drag, then finishDrag, where the thumb snaps
 * to a tick and both indices are recomputed from thumb positions. onDraw asks the TickBar to draw
 * the track, the span between the thumbs and the labels.
 */
package com.tool.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.DensityUtils
import unnamed.SliderThumb
import kr.co.minolio.R

class RangeBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Interior tick count; with the two track ends there are tickCount + 2 selectable positions.
     */
    private var tickCount: Int = 4
    /**
     * Labels by position, ends included; TickBar draws only entries 1 to tickCount, the interior
     * ticks.
     */
    private val tickLabels = ArrayList<TickLabel?>()
    private var barHeight = DensityUtils.dpToPxInFloat(context, 4F)
    private var inactiveBarColor: Int = Color.parseColor("#e5e5e5")
    private var barColor = Color.BLACK


    private var tickBar: TickBar? = null
    private val thumbSize = DensityUtils.dpToPxInFloat(context, 26F)

    private var leftThumb = SliderThumb(context, thumbSize, barColor)
    private var rightThumb = SliderThumb(context, thumbSize, barColor)

    /**
     * Inset on each side equal to half a thumb, so a thumb at either end stays fully inside the
     * view.
     */
    private val padding: Float = leftThumb.halfWidth

    var leftIndex: Int = 0
    /**
     * Starts at the far end, so the default range covers the whole track.
     */
    var rightIndex = tickCount + 1


    // cleared once a thumb is pressed or the indices are set
    private var firstSetTickCount = true
    private var changeListener: OnIndexChangeListener? = null


    /**
     * Usable width between the two insets; the value set in init uses the view width before
     * layout, and onSizeChanged recomputes it from the real width.
     */
    private var trackLength: Float = 0F

    private val defaultHeight = DensityUtils.dpToPx(context, 65)

    init {
        val circle = padding * 2

        trackLength = width - circle


        val a =
                context.obtainStyledAttributes(attrs, R.styleable.RangeBar, 0, 0)

        try {
            val tickCount = a.getInteger(R.styleable.RangeBar_tickCount, 4)
            // Values of 1 or less are ignored and the default of 4 is kept.
            if (tickCount > 1) {
                this.tickCount = tickCount
                rightIndex = tickCount + 1
                changeListener?.onIndexChangeListener(this, leftIndex, rightIndex)
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Sets the tick count.
     *
     * @param tickCount must be >= 2.
     */
    private fun setTickCount(tickCount: Int) {
        if (tickCount <= 1) {
            throw IllegalArgumentException("tickCount less than 2; invalid tickCount.")
        }

        this.tickCount = tickCount

        // Indices are reset to the full span only when they fall outside the new range; in-range
        // indices are kept.
        if (isIndexOutOfRange(leftIndex, rightIndex)) {
            leftIndex = 0
            rightIndex = this.tickCount + 1
            changeListener?.onIndexChangeListener(this, leftIndex, rightIndex)
        }
        createTickBar()
        createThumbs()
    }

    fun createTickBar() {
        tickBar = TickBar(context, padding, thumbSize, trackLength, tickCount, barHeight)
        invalidate()
    }

    fun createThumbs() {
        leftThumb = SliderThumb(context, thumbSize, barColor)
        rightThumb = SliderThumb(context, thumbSize, barColor)

        // Position grows linearly with index; e.g. tickCount 4, trackLength 500, padding 13: index
        // 2 gives 13 + 2/5 * 500 = 213.
        leftThumb.thumbX = padding + leftIndex.toFloat() / (tickCount + 1) * trackLength
        rightThumb.thumbX = padding + rightIndex.toFloat() / (tickCount + 1) * trackLength
        invalidate()
    }

    fun isIndexOutOfRange(leftThumbIndex: Int, rightThumbIndex: Int): Boolean {
        // Accepts 0 to tickCount + 1 inclusive for each index; it does not check that left is not
        // greater than right.
        return leftThumbIndex < 0 || leftThumbIndex > tickCount + 1 || rightThumbIndex < 0 || rightThumbIndex > tickCount + 1
    }

    /**
     * A move is rejected when x would reach or cross the other thumb or leave the track; a
     * rejected move leaves the thumb where it was instead of clamping it to the limit.
     */
    fun moveThumb(thumb: SliderThumb, x: Float, leftX: Float?, rightX: Float?) {
        var canMove = true
        if (leftX != null && leftX >= x) {
            canMove = false
        }
        if (rightX != null && rightX <= x) {
            canMove = false
        }
        // tickBar must already exist, so this needs onSizeChanged or createTickBar to have run.
        if (x < tickBar!!.leftX) {
            canMove = false
        }
        if (x > tickBar!!.rightX) {
            canMove = false
        }
        if (canMove) {
            thumb.thumbX = x
            invalidate()
        }
    }

    fun pressThumbAt(x: Float, y: Float) {
        if (!leftThumb.isPressed && leftThumb.isInTargetZone(x, y)) {
            pressThumb(leftThumb)
        } else if (!leftThumb.isPressed && rightThumb.isInTargetZone(x, y)) {
            pressThumb(rightThumb)
        }
    }

    fun dragPressedThumb(x: Float) {
        if (leftThumb.isPressed) {
            moveThumb(leftThumb, x, null, rightThumb.thumbX)
        } else if (rightThumb.isPressed) {
            moveThumb(rightThumb, x, leftThumb.thumbX, null)
        }
        // Keeps leftThumb naming whichever thumb is further left on screen.
        if (leftThumb.thumbX > rightThumb.thumbX) {
            val temp = leftThumb
            leftThumb = rightThumb
            rightThumb = temp
        }
    }

    /**
     * On a tap with no thumb pressed, the nearer thumb jumps to x and snaps; an equal distance
     * picks the right thumb. The listener is called every time, even when the indices did not
     * change.
     */
    fun finishDrag(x: Float) {
        if (leftThumb.isPressed) {
            releaseThumb(leftThumb, null, rightThumb.thumbX)
        } else if (rightThumb.isPressed) {
            releaseThumb(rightThumb, leftThumb.thumbX, null)
        } else if (Math.abs(leftThumb.thumbX - x) < Math.abs(rightThumb.thumbX - x)) {
            leftThumb.thumbX = x
            releaseThumb(leftThumb, null, rightThumb.thumbX)
        } else {
            rightThumb.thumbX = x
            releaseThumb(rightThumb, leftThumb.thumbX, null)
        }
        // Indices come from the snapped thumb positions, e.g. leftX 13, tickDistance 100, thumbX
        // 213 gives (213 - 13 + 50) / 100 = 2.
        val newLeftIndex = tickBar!!.getNearestTickIndex(leftThumb)
        val newRightIndex = tickBar!!.getNearestTickIndex(rightThumb)
        if (newLeftIndex != leftIndex || newRightIndex != rightIndex) {
            leftIndex = newLeftIndex
            rightIndex = newRightIndex
        }
        changeListener?.onIndexChangeListener(this, leftIndex, rightIndex)
    }

    fun pressThumb(thumb: SliderThumb?) {
        if (firstSetTickCount) {
            firstSetTickCount = false
        }

        if (null != thumb) {
            thumb.press()
        }
        invalidate()
    }

    // Snaps the thumb to the nearest tick, stepping aside if the other thumb already sits there
    fun releaseThumb(thumb: SliderThumb, otherLeftThumb: Float?, otherRightThumb: Float?) {
        // If the nearest tick is exactly where the other thumb sits, the thumb is moved one tick
        // away from it, so the two thumbs never share a tick.
        var nearestTickCoordinate = tickBar!!.getNearestTickCoordinate(thumb)
        if (otherLeftThumb != null) {
            if (nearestTickCoordinate == otherLeftThumb) {
                nearestTickCoordinate += tickBar!!.tickDistance
            }
            rightIndex++
        }
        if (otherRightThumb != null) {
            if (nearestTickCoordinate == otherRightThumb) {
                nearestTickCoordinate -= tickBar!!.tickDistance
            }
            leftIndex--
        }
        thumb.thumbX = nearestTickCoordinate
        thumb.release()
        invalidate()
    }

    /**
     * Sets thumb indices. A RuntimeException is thrown when leftThumbIndex or
     * rightThumbIndex is out of range (0 to tickCount + 1).
     *
     * @param leftThumbIndex  left thumb index
     * @param rightThumbIndex right thumb index
     */
    fun setThumbIndices(leftThumbIndex: Int, rightThumbIndex: Int) {
        // Both indices must lie in 0 to tickCount + 1; the thumbs are then rebuilt at those
        // positions and the listener is notified.
        if (isIndexOutOfRange(leftThumbIndex, rightThumbIndex)) {
            throw IllegalArgumentException(
                    "A thumb index is out of bounds. Check that it is between 0 and mTickCount - 1"
            )
        }

        if (firstSetTickCount) {
            firstSetTickCount = false
        }

        leftIndex = leftThumbIndex
        rightIndex = rightThumbIndex

        createThumbs()

        changeListener?.onIndexChangeListener(this, leftIndex, rightIndex)

        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tickBar?.drawBar(canvas, inactiveBarColor)
        tickBar?.drawConnectingBar(canvas, barColor, leftThumb, rightThumb)
        if (tickLabels.size > 0) {
            tickBar?.drawText(canvas, tickLabels)
        }
        leftThumb.drawThumb(canvas)
        rightThumb.drawThumb(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always defaultHeight, whatever the parent asks for.
        val expectHeight = defaultHeight
        setMeasuredDimension(widthMeasureSpec, expectHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state as Bundle?

            tickCount = bundle!!.getInt("TICK_COUNT")
            leftIndex = bundle.getInt("LEFT_INDEX")
            rightIndex = bundle.getInt("RIGHT_INDEX")
            firstSetTickCount = bundle.getBoolean("FIRST_SET_TICK_COUNT")

            // Rebuilds the thumbs from the restored indices and notifies the listener; the tick
            // bar itself is rebuilt later in onSizeChanged.
            setThumbIndices(leftIndex, rightIndex)

            // Key must match the one written in onSaveInstanceState.
            val parcelable = bundle.getParcelable<Parcelable>("instanceState")
            super.onRestoreInstanceState(parcelable)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The saved bundle wraps the superclass state together with the tick count, both indices and
     * the flag, under fixed keys that onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("TICK_COUNT", tickCount)
        bundle.putInt("LEFT_INDEX", leftIndex)
        bundle.putInt("RIGHT_INDEX", rightIndex)
        bundle.putBoolean("FIRST_SET_TICK_COUNT", firstSetTickCount)
        return bundle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Thumbs and tick bar are rebuilt from scratch for the new width, and both thumbs are
        // placed from the current indices.
        leftThumb = SliderThumb(context, thumbSize, barColor)
        rightThumb = SliderThumb(context, thumbSize, barColor)

        trackLength = (w - padding * 2).toFloat()

        tickBar = TickBar(context, padding, thumbSize, trackLength, tickCount, barHeight)

        leftThumb.thumbX = padding + leftIndex.toFloat() / (tickCount + 1) * trackLength
        rightThumb.thumbX = padding + rightIndex.toFloat() / (tickCount + 1) * trackLength

        // Mapping positions back to indices normally returns the same values, so the listener
        // fires only if rounding moves an index.
        val newLeftIndex = tickBar!!.getNearestTickIndex(leftThumb)
        val newRightIndex = tickBar!!.getNearestTickIndex(rightThumb)
        if (newLeftIndex != leftIndex || newRightIndex != rightIndex) {
            leftIndex = newLeftIndex
            rightIndex = newRightIndex
            changeListener?.onIndexChangeListener(this, leftIndex, rightIndex)
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (isEnabled) {
            // MOVE stops the parent from intercepting so a scrolling container cannot take over
            // the drag; UP and CANCEL both give interception back and snap the thumbs.
            when (e.action) {
                MotionEvent.ACTION_DOWN -> pressThumbAt(e.x, e.y)
                MotionEvent.ACTION_MOVE -> {
                    dragPressedThumb(e.x)
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    finishDrag(e.x)
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    finishDrag(e.x)
                }
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * Thumbs are recreated because SliderThumb takes its color when it is constructed.
     */
    fun setBarColor(_color: Int) {
        barColor = _color
        createTickBar()
        createThumbs()
    }

    /**
     * Labels include both track ends, so tickCount = size - 2; e.g. 6 labels give 4 interior
     * ticks. A list of 2 or fewer entries leaves labels and tickCount unchanged, although the
     * indices are still stored.
     */
    fun setData(stringArray: ArrayList<out TickLabel?>, l: Int, r: Int) {

        leftIndex = l
        rightIndex = r

        if (stringArray.size > 2) {
            tickLabels.clear()
            tickLabels.addAll(stringArray)
            setTickCount(tickLabels.size - 2)
        }
    }

    fun setOnRangeBarChangeListener(listener: OnIndexChangeListener?) {
        changeListener = listener
    }

    /**
     * Supplies the text drawn under an interior tick.
     */
    interface TickLabel {
        fun getDispTxt(): String?
    }

    /**
     * Receives the left and right indices after a drag, a tap, an index change or a resize that
     * moves them.
     */
    interface OnIndexChangeListener {
        fun onIndexChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int)
    }

    companion object {
    }
}
