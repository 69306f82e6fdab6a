/*
 * Lets one child, chosen by the targetViewId attribute, be dragged freely and reports the drag to
 * a SwipeBackListener as offsets, as fractions of the layout size, as state changes and on
 * release. onInterceptTouchEvent records the down point and rejects moves more than 35 degrees
 * from straight down. It then hands events to a ViewDragHelper, whose DragCallback captures the
 * target and calls the listener. Until setSwipeBackWidgetCallback creates the helper, both touch
 * methods fall back to ConstraintLayout.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kr.co.minolio.R

class SwipeBackWidgetLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    // Read once from attributes; -1 when the attribute is absent.
    @IdRes private val targetViewId: Int
    private var targetView: View? = null
    private var dragHelper: ViewDragHelper? = null
    private var swipeBackListener: SwipeBackListener? = null

    var downX = 0f
    var downY = 0f
    var upX = 0f
    var upY = 0f
    // Mirrors the helper's drag state; only DragCallback changes it.
    var draggingState = ViewDragHelper.STATE_IDLE
        private set

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackWidgetLayout)
        targetViewId = array.getResourceId(R.styleable.SwipeBackWidgetLayout_targetViewId, -1)

        array.recycle()
    }

    // Uses atan2(dx, dy), so the angle is measured from straight down: 0 for a downward move,
    // about ±90 sideways, about 180 upward. Deltas are truncated to Int first.
    fun calculateAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val x = (x2-x1).toInt()
        val y = (y2-y1).toInt()
        val angle = Math.atan2(x.toDouble(), y.toDouble()) * 180 / Math.PI
        return angle
    }

    private fun isTargetView(child: View): Boolean {
        return child.id == targetViewId
    }

    override fun computeScroll() {
        // Keeps a settle animation running frame by frame while the helper reports the view is
        // still moving.
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        targetView = this.findViewById(targetViewId)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var canSwipe = true
        dragHelper?.let {
            when(ev.actionMasked){
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_UP -> {
                    upX = ev.x
                    upY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves outside ±35 degrees return false before the helper sees them. Example:
                    // down at (100,100), move to (200,110) gives about 84 degrees, so the layout
                    // does not intercept.
                    if (calculateAngle(downX, downY, ev.x, ev.y) < -35 || calculateAngle(downX, downY, ev.x, ev.y) > 35) return false
                }
            }

            // A disabled layout cancels any drag in progress. An exception from the helper is
            // handled the same way, so the event is not intercepted.
            canSwipe = try {
                if (isEnabled) {
                    it.shouldInterceptTouchEvent(ev)
                } else {
                    it.cancel()
                    false
                }
            } catch (e: Exception) {
                it.cancel()
                false
            }

            return canSwipe || super.onInterceptTouchEvent(ev)
        }

        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        dragHelper?.let {
            // Once this layout handles the gesture itself, the up event arrives here instead of in
            // onInterceptTouchEvent, so it is recorded again.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                upX = event.x
                upY = event.y
            }
            it.processTouchEvent(event)
            return true
        }

        return super.onTouchEvent(event)
    }

    fun setSwipeBackWidgetCallback(listener: SwipeBackListener?) {
        // Each call replaces the helper. Sensitivity 1.0 keeps the default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
        swipeBackListener = listener
    }

    interface SwipeBackListener {
        fun onViewDragStateChanged(state: Int)
        fun onViewPositionChangedByValue(changedView: View, left: Int, top: Int, dx: Int, dy: Int)
        fun onViewPositionChangedByPercent(changedView: View, actualPercentX: Float, actualPercentY: Float)
        fun onViewReleased(helper: ViewDragHelper?, releasedChild: View, downX: Float, downY: Float, upX: Float, upY: Float, xvel:Float, yvel: Float, releasePercentX:Float, releasePercentY:Float)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        private var activePointerId: Int = ViewDragHelper.INVALID_POINTER
        private var initialLeft: Int = 0
        private var initialTop: Int = 0
        private var percentX = 0F
        private var percentY = 0F

        /**
         * The full width and height make both axes draggable and are the denominators for the
         * percentages below.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            return (this@SwipeBackWidgetLayout).width
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return (this@SwipeBackWidgetLayout).height
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Captures only the target child, and only for the pointer already tracked or when
            // none is.
            return (activePointerId == ViewDragHelper.INVALID_POINTER || activePointerId == pointerId) &&
                this@SwipeBackWidgetLayout.isTargetView(child)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return top
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            this.activePointerId = activePointerId
            targetView?.let {
                capturedChild.layoutParams = it.layoutParams
                initialLeft = it.left
                initialTop = it.top
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            // Repeats of the current state are dropped, so the listener sees each transition once.
            if (state == draggingState) return
            draggingState = state
            swipeBackListener?.onViewDragStateChanged(state)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Fraction of the drag remaining: 1 at the start, falling as the view moves right or
            // down, clamped to 0..1. Example: width 1000, moved 250 right gives 0.75; moved 100
            // left gives 1.1, clamped to 1.
            val percentageX: Float = 1F - (left - initialLeft) / getViewHorizontalDragRange(changedView).toFloat()
            val adjustedPercentageX = if (percentageX > 1F) {
                1F
            } else if (percentageX < 0F) {
                0F
            } else {
                percentageX
            }

            val percentageY: Float = 1F - (top - initialTop) / getViewVerticalDragRange(changedView).toFloat()

            val adjustedPercentageY = if (percentageY > 1F) {
                1F
            } else if (percentageY < 0F) {
                0F
            } else {
                percentageY
            }

            percentX = adjustedPercentageX
            percentY = adjustedPercentageY

            swipeBackListener?.let {
                it.onViewPositionChangedByValue(changedView, left, top, dx, dy)
                it.onViewPositionChangedByPercent(changedView, adjustedPercentageX, adjustedPercentageY)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Clearing the pointer lets the next touch capture the view. The listener receives the
            // helper, which it can use to settle the view, plus the last clamped percentages.
            activePointerId = ViewDragHelper.INVALID_POINTER
            swipeBackListener?.let { it.onViewReleased(dragHelper, releasedChild, downX, downY, upX, upY, xvel, yvel, percentX, percentY) }
        }
    }
}
