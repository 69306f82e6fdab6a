package com.minolio.base.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.minolio.base.data.entity.varialbletemplate.PriceFilter
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.SliderThumb as Thumb
import unnamed.TickRenderer

/**
 * Two-thumb range selector over stops 0..tickCount+1, that is tickCount+2 stops. leftIndex and
 * rightIndex hold the selected stops.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    interface OnIndexChangeListener {
        /**
         * This method is called when one of the thumbs is moved.
         *
         * @param rangeBar
         * this RangeBar
         * @param leftThumbIndex
         * index of the Left thumb
         * @param rightThumbIndex
         * index of the Right thumb
         */
        fun onIndexChangeListener(rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int)
    }

    var leftIndex = 0
    var rightIndex = 0
    private var tickCount = 4
    private var tickSize = DisplayUtils.dpToPx(context, 4.0f).toFloat()
    private var inactiveBarColor = Color.parseColor("#e5e5e5")
    private var firstSetTickCount = true
    private val thumbSize = DisplayUtils.dpToPx(context, 26.0f).toFloat()
    /**
     * Setting the color rebuilds only the tick renderer. The thumbs pick up the new color when
     * initThumbs or onSizeChanged recreates them.
     */
    var barColor = Color.BLACK
        set(value) {
            field = value
            initTickRenderer() // refresh tick renderer
        }


    /**
     * Fixed height in px, used by onMeasure whatever the height spec says.
     */
    private val height = DisplayUtils.dpToPx(context, 65)

    private var listener: OnIndexChangeListener? = null

    private val priceFilters = ArrayList<PriceFilter>()

    private var leftThumb: Thumb = Thumb(context, thumbSize, barColor)
    private var rightThumb = Thumb(context, thumbSize, barColor)
    private var tickRenderer: TickRenderer? = null

    /**
     * Distance between the first and last ticks
     */
    private var barLength = 0f
    /**
     * Half a thumb is reserved on each side so thumbs on the end stops stay inside the view.
     */
    private val padding = leftThumb.halfWidth

    init {
        rightIndex = tickCount + 1
        // width is still 0 here, so the real length is set in onSizeChanged.
        barLength = (width - 2 * padding)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RangeBar,
            0, 0)

        try {
            val tc = attributes.getInteger(R.styleable.RangeBar_tickCount, tickCount)
            // An XML count below 2 is ignored and the default of 4 is kept.
            if (tc > 1) {
                tickCount = tc
                rightIndex = tickCount + 1
                listener?.onIndexChangeListener(this, leftIndex, rightIndex)
            }
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Use this method when programatically setting the tick count as opposed to using the xml attr.
     *
     * @param tickCount
     * Must be greater than 1.
     */
    private fun setTickCount(tickCount: Int) {
        require(tickCount > 1) { "tickCount less than 2; invalid tickCount." }

        this.tickCount = tickCount

        // The indices are reset to the full range only when they no longer fit the new count.
        // Otherwise the selection is kept.
        if (isIndexOutOfBounds(leftIndex, rightIndex)) {
            leftIndex = 0
            rightIndex = this.tickCount + 1
            listener?.onIndexChangeListener(this, leftIndex, rightIndex)
        }

        initTickRenderer()
        initThumbs()
    }

    fun initTickRenderer() {
        tickRenderer = TickRenderer(
            context, padding,
            thumbSize, barLength, tickCount, tickSize
        )
        invalidate()
    }

    fun initThumbs() {
        // Fresh thumbs drop any press state. Stop i sits at padding + i / (tickCount + 1) *
        // barLength. With tickCount 4 and barLength 500, stop 2 is 200 px past padding.
        leftThumb = Thumb(context, thumbSize, barColor)
        rightThumb = Thumb(context, thumbSize, barColor)

        // Set fixed coordinates of thumbs
        leftThumb.thumbX = padding + leftIndex.toFloat() / (tickCount + 1) * barLength
        rightThumb.thumbX = padding + rightIndex.toFloat() / (tickCount + 1) * barLength

        invalidate()
    }

    private fun isIndexOutOfBounds(leftThumbIndex: Int, rightThumbIndex: Int): Boolean {
        return (leftThumbIndex < 0 || leftThumbIndex > tickCount + 1
                || rightThumbIndex < 0 || rightThumbIndex > tickCount + 1)
    }

    /**
     * Moves the thumb to the given x-coordinate if it stays within bounds.
     *
     * @param thumb
     * @param thumbX
     * Current x-coordinate of thumb
     * @param leftThumbX
     * Current x-coordinate of left thumb
     * @param rightThumbX
     * Current x-coordinate of right thumb
     */
    private fun moveThumb(thumb: Thumb, thumbX: Float,
                          leftThumbX: Float?, rightThumbX: Float?) {
        // A move that would reach or cross the other thumb, or leave the renderer's bar, is
        // dropped rather than clamped. The thumb stays at its last valid x.
        var isInBounds = true

        // Check if thumb is within bounds, lower bound
        if (leftThumbX != null) {
            if (thumbX <= leftThumbX) {
                isInBounds = false
            }
        }

        // Upper bound
        if (rightThumbX != null) {
            if (thumbX >= rightThumbX) {
                isInBounds = false
            }
        }

        if (thumbX < tickRenderer!!.leftX
            || thumbX > tickRenderer!!.rightX
        ) {
            isInBounds = false
        }

        if (isInBounds) {
            thumb.thumbX = thumbX
            invalidate()
        }
    }

    /**
     * @param X
     * The x-coordinate of the user touch event
     * @param Y
     * The y-coordinate of the user touch event
     */
    private fun selectThumbAt(X: Float, Y: Float) {
        // The left thumb is tested first, so where the target zones overlap the left one is
        // picked.
        if (!leftThumb.isPressed && leftThumb.isInTargetZone(X, Y)) {
            pressThumb(leftThumb)

        } else if (!leftThumb.isPressed && rightThumb.isInTargetZone(X, Y)) {
            pressThumb(rightThumb)
        }
    }

    private fun dragThumbs(x: Float) {
        if (leftThumb.isPressed) {
            moveThumb(leftThumb, x, null, rightThumb.thumbX)

        } else if (rightThumb.isPressed) {
            moveThumb(rightThumb, x, leftThumb.thumbX, null)
        }

        // Swap thumbs if left > right
        if (leftThumb.thumbX > rightThumb.thumbX) {
            val temp = leftThumb
            leftThumb = rightThumb
            rightThumb = temp
        }
    }

    /**
     * On release, a pressed thumb snaps to its nearest stop. A plain tap moves the nearer thumb to
     * the tap and snaps it, and a tie goes to the right thumb. The listener is called on every
     * release, changed or not.
     */
    private fun releaseThumbs(x: Float) {
        // Snap thumbs to slider position press state on
        if (leftThumb.isPressed) {
            // If left thumb is selected
            snapThumb(leftThumb, null, rightThumb.thumbX)

        } else if (rightThumb.isPressed) { // If right thumb is selected
            snapThumb(rightThumb, leftThumb.thumbX, null)
        } else if (Math.abs(leftThumb.thumbX - x) < Math.abs(rightThumb.thumbX - x)) {
            // If tap is Left slider
            leftThumb.thumbX = x
            snapThumb(leftThumb, null, rightThumb.thumbX)
        } else { // If tap is on Right slider

            rightThumb.thumbX = x
            snapThumb(rightThumb, leftThumb.thumbX, null)
        }

        // Check if user scrolled to a different location
        val newLeftIndex = tickRenderer!!.getNearestTickIndex(leftThumb)
        val newRightIndex = tickRenderer!!.getNearestTickIndex(rightThumb)

        if (newLeftIndex != leftIndex || newRightIndex != rightIndex) {
            // signal that the user scrolled to another valid location.
            // Even if thumbIndexChangeListener is null we need to update left and right index.
            leftIndex = newLeftIndex
            rightIndex = newRightIndex
        }

        // Initialize thumbs to the desired indices
        listener?.onIndexChangeListener(this, leftIndex, rightIndex)
    }

    private fun pressThumb(thumb: Thumb?) {
        if (firstSetTickCount) { // first click
            firstSetTickCount = false
        }
        thumb?.press()
        invalidate()
    }

    /**
     * Snap thumb to nearest position
     *
     * @param thumb
     * Either right or left thumb
     * @param leftThumbX
     * Current x-coordinate of left thumb
     * @param rightThumbX
     * Current x-coordinate of right thumb
     */
    private fun snapThumb(thumb: Thumb, leftThumbX: Float?,
                          rightThumbX: Float?) {
        // If the nearest stop is the one the other thumb holds, the thumb moves one tickDistance
        // away, so the two never share a stop.
        var nearestTickCoordinate = tickRenderer!!.getNearestTickCoordinate(thumb)

        // Set thumb if it is valid
        if (leftThumbX != null) {
            if (nearestTickCoordinate == leftThumbX) {
                nearestTickCoordinate += tickRenderer!!.tickDistance
            }
            rightIndex++
        }

        if (rightThumbX != null) {
            if (nearestTickCoordinate == rightThumbX) {
                nearestTickCoordinate -= tickRenderer!!.tickDistance
            }
            leftIndex--
        }

        thumb.thumbX = nearestTickCoordinate
        thumb.release()
        invalidate()
    }

    /**
     * Sets the thumb indices, default (0, tickCount) to display the rangebar
     *
     * @param leftThumbIndex
     * int from 0 to tickCount
     * @param rightThumbIndex
     * int from 0 to tickCount. must be greater than leftThumbIndex
     */
    fun setIndexes(leftThumbIndex: Int, rightThumbIndex: Int) {
        // Bounds check the arguments
        if (isIndexOutOfBounds(leftThumbIndex, rightThumbIndex)) {
            // Only indices outside 0..tickCount+1 are rejected here.
            throw IllegalArgumentException("A thumb index is out of bounds. Check that it is between 0 and mTickCount - 1")
        }

        if (firstSetTickCount) { // first click
            firstSetTickCount = false
        }

        leftIndex = leftThumbIndex
        rightIndex = rightThumbIndex

        initThumbs()

        // Fires on every accepted call, even when the values are unchanged.
        listener?.onIndexChangeListener(this, leftIndex, rightIndex)
        invalidate()
        requestLayout()
    }

    /**
     * Draw order is inactive bar, active segment, labels, then the thumbs on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw ticks
        tickRenderer?.drawBar(canvas, inactiveBarColor)

        // draw bar between thumbs
        tickRenderer?.drawConnectingBar(canvas, barColor, leftThumb, rightThumb)

        // draw labels under ticks
        if(priceFilters.size > 0)
            tickRenderer?.drawText(canvas, priceFilters)

        // draw thumbs
        leftThumb.drawThumb(canvas)
        rightThumb.drawThumb(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Pass the width spec through and apply the fixed height
        setMeasuredDimension(widthMeasureSpec, height)
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            // tickCount is restored before setIndexes so its bounds check uses the saved count.
            tickCount = bundle.getInt(BUNDLE_KEY_TICK_COUNT)
            leftIndex = bundle.getInt(BUNDLE_KEY_LEFT_INDEX)
            rightIndex = bundle.getInt(BUNDLE_KEY_RIGHT_INDEX)
            firstSetTickCount = bundle.getBoolean(BUNDLE_KEY_FIRST_SET_TICK)
            setIndexes(leftIndex, rightIndex)
            super.onRestoreInstanceState(bundle.getParcelable(BUNDLE_KEY_INSTANCE_STATE))
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        var state : Parcelable? = null
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_KEY_INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putInt(BUNDLE_KEY_TICK_COUNT, tickCount)
        bundle.putInt(BUNDLE_KEY_RIGHT_INDEX, rightIndex)
        bundle.putInt(BUNDLE_KEY_LEFT_INDEX, leftIndex)
        bundle.putBoolean(BUNDLE_KEY_FIRST_SET_TICK, firstSetTickCount)

        state = bundle
        return state
    }

    /**
     * A resize recreates the thumbs, which loses press state, and rebuilds the renderer for the
     * new width. It then re-derives the indices from the nearest stops and calls the listener only
     * if they changed.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        leftThumb = Thumb(context, thumbSize, barColor)
        rightThumb = Thumb(context, thumbSize, barColor)
        barLength = width - 2 * padding

        tickRenderer = TickRenderer(context, padding, thumbSize,
            barLength, tickCount, tickSize)

        // Initialize thumbs to the desired indices
        leftThumb.thumbX = padding + leftIndex.toFloat() / (tickCount + 1) * barLength
        rightThumb.thumbX = padding + rightIndex.toFloat() / (tickCount + 1) * barLength

        val newLeftIndex = tickRenderer!!.getNearestTickIndex(leftThumb)
        val newRightIndex = tickRenderer!!.getNearestTickIndex(rightThumb)

        if (newLeftIndex != leftIndex || newRightIndex != rightIndex) {
            leftIndex = newLeftIndex
            rightIndex = newRightIndex
            listener?.onIndexChangeListener(this, leftIndex, rightIndex)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> selectThumbAt(event.x, event.y)
                MotionEvent.ACTION_MOVE -> {
                    dragThumbs(event.x)

                    // Send information up to container so that scrollview doesn't get event (scrolling)
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // Set cancels so that scrollview can use events
                    parent.requestDisallowInterceptTouchEvent(false)
                    releaseThumbs(event.x)
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    if (leftThumb.isPressed || rightThumb.isPressed) {
                        releaseThumbs(event.x)
                    }
                }
                else -> return false
            }
            return true
        }

        return false
    }

    /**
     * Gives one stop per filter. Six filters give tickCount 4 and stops 0..5. With fewer than 3
     * filters, the labels and count stay as they were, but the indices are still stored.
     */
    fun setData(stringArray: ArrayList<PriceFilter>, lidx: Int, ridx: Int) {
        leftIndex = lidx
        rightIndex = ridx
        if(stringArray.size > 2) {
            priceFilters.clear()
            priceFilters.addAll(stringArray)
            setTickCount(priceFilters.size - 2)
        }
    }

    /**
     * @param listener
     * callback method to notify that the index has changed.
     */
    fun setOnRangeBarChangeListener(listener: OnIndexChangeListener?) {
        this.listener = listener
    }

    companion object {
        private val BUNDLE_KEY_INSTANCE_STATE = "instanceState"
        private val BUNDLE_KEY_TICK_COUNT = "TICK_COUNT"
        private val BUNDLE_KEY_RIGHT_INDEX = "RIGHT_INDEX"
        private val BUNDLE_KEY_LEFT_INDEX = "LEFT_INDEX"
        private val BUNDLE_KEY_FIRST_SET_TICK = "FIRST_SET_TICK_COUNT"
    }
}
