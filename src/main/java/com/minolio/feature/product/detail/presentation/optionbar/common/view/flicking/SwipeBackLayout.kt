package com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * Option bar swipe layout: its first child can be dragged along the drag direction.
 *  - TOP: dragged down past a quarter of the height (or flung down), the child slides out and the
 *    listener's onFinish follows.
 *  - ALTERNATIVE_TOP / ALTERNATIVE_BOTTOM: a down (or up) swipe past the anchor only reports
 *    onFinish; the child settles back and the listener moves the panel itself.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class DragDirection {
        TOP,
        ALTERNATIVE_TOP,
        ALTERNATIVE_BOTTOM
    }

    interface OnSwipeBackListener {
        /** Close button of the layer; only layers with such a button handle it. */
        fun onCloseBtnClick() {}

        fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float)

        fun onFinish()
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
    private val flingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 8f
    private var dragDirection = DragDirection.TOP
    private var onSwipeBackListener: OnSwipeBackListener? = null
    private var useType = TYPE_NOMAL
    private var disableDrag = false
    private var listScrolled = false
    private var dragOffset = 0
    private var finishPending = false

    /**
     * Last drag state of the helper (ViewDragHelper.STATE_*). Callers that move the child
     * themselves set it to mark that move as a drag in progress.
     */
    var draggingState = ViewDragHelper.STATE_IDLE

    fun setDragDirection(dragDirection: DragDirection) {
        this.dragDirection = dragDirection
    }

    fun setOnSwipeBackListener(listener: OnSwipeBackListener?) {
        onSwipeBackListener = listener
    }

    fun setUseType(useType: Int) {
        this.useType = useType
    }

    fun setDisableDrag(isDisable: Boolean) {
        disableDrag = isDisable
        if (isDisable) dragHelper.abort()
    }

    /**
     * Callers pass true while the list inside can still scroll up; a TYPE_LIST layer then leaves
     * downward drags to the list.
     */
    fun setListViewIsTop(isRTop: Boolean) {
        listScrolled = isRTop
    }

    private val target: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun canDrag(): Boolean =
        !disableDrag && target != null && !(useType == TYPE_LIST && listScrolled && dragDirection != DragDirection.ALTERNATIVE_BOTTOM)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canDrag()) {
            dragHelper.cancel()
            return super.onInterceptTouchEvent(ev)
        }
        return try {
            dragHelper.shouldInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // Multi-pointer events can reach the helper with an unknown pointer id.
            dragHelper.cancel()
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canDrag()) return super.onTouchEvent(event)
        try {
            dragHelper.processTouchEvent(event)
        } catch (e: Exception) {
            dragHelper.cancel()
            return false
        }
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child == target && canDrag()

        override fun getViewVerticalDragRange(child: View): Int = height

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = paddingLeft

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            when (dragDirection) {
                // Only downward drags, at most the layout's height.
                DragDirection.TOP, DragDirection.ALTERNATIVE_TOP -> top.coerceIn(paddingTop, paddingTop + height)
                // Only upward drags.
                DragDirection.ALTERNATIVE_BOTTOM -> top.coerceIn(paddingTop - height, paddingTop)
            }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dragOffset = Math.abs(top - paddingTop)
            if (height <= 0) return
            val fractionScreen = (dragOffset.toFloat() / height).coerceAtMost(1f)
            val fractionAnchor = (dragOffset / (height * FINISH_ANCHOR_RATIO)).coerceAtMost(1f)
            onSwipeBackListener?.onViewPositionChanged(fractionAnchor, fractionScreen)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val velocity = if (dragDirection == DragDirection.ALTERNATIVE_BOTTOM) -yvel else yvel
            val finish = dragOffset > height * FINISH_ANCHOR_RATIO || velocity > flingVelocity
            val finalTop = if (finish && dragDirection == DragDirection.TOP) paddingTop + height else paddingTop
            finishPending = finish
            if (dragHelper.settleCapturedViewAt(paddingLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(this@SwipeBackLayout)
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            draggingState = state
            // onFinish is reported once the child has come to rest.
            if (state == ViewDragHelper.STATE_IDLE && finishPending) {
                finishPending = false
                onSwipeBackListener?.onFinish()
            }
        }
    }

    companion object {
        /* 리스트 내 아이템 존재 경우: drags wait until the list is at its top */
        private const val TYPE_LIST = 100
        private const val TYPE_NOMAL = 200
        /* share of the height a drag must pass to finish on release */
        private const val FINISH_ANCHOR_RATIO = 0.25f
    }
}
