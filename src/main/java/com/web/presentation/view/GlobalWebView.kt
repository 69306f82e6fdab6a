/*
 * Extends WebView to report scroll direction and top or bottom reach to registered callbacks, and
 * to take part in nested scrolling as a child. Touch events pass through onTouchEvent, which
 * claims horizontal swipes or vertical drags from the parent and offers vertical deltas and flings
 * to a nested-scrolling parent. It also tracks velocity on an event copy shifted by the
 * accumulated window offset. The resulting position changes arrive in onScrollChanged, which keeps
 * a per-direction distance and an anchor and fires the callbacks. Multi-touch gestures and the
 * jump made by scrollToTop suppress those callbacks, and all nested-scrolling calls go through one
 * NestedScrollingChildHelper.
 */
package com.web.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class GlobalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), NestedScrollingChild {

    companion object {}

    // region override
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Pinch gestures and the jump made by scrollToTop change the scroll position without
        // counting as user scrolling, so they fire no callbacks and leave the counters untouched.
        if (isMultiTouch || isScrollIgnored) return

        // check reach

        if (!canScrollVertically(-1)) {
            // At the top the direction count restarts from zero and onScrollChanged is not sent
            // for this change; resetScrollProperty then sets the anchor again from scrollY.
            anchorScrollY = t

            resetScrollProperty()

            notifyReachedTop()
            return
        }
        // At the bottom only the anchor moves; the running scroll distance is kept, and
        // onScrollChanged is skipped here too.
        if (!canScrollVertically(1)) {
            anchorScrollY = t
            notifyReachedBottom()
            return
        }

        // update anchor

        if (abs(t - anchorScrollY) > largeScrollThreshold) {
            // A jump larger than largeScrollThreshold (five touch slops, e.g. 40 px for a slop of
            // 8) moves the anchor straight to t; when t is itself past the threshold this also
            // requires isNotAtTop.
            if (t > largeScrollThreshold) {
                if (isNotAtTop()) {
                    anchorScrollY = t
                }
            } else {
                anchorScrollY = t
            }
        } else {
            // Small steps only ever lower the anchor: moving down keeps the earlier position oldt
            // if it was lower, and moving up follows t once it drops below the anchor.
            if (t > oldt) {
                if (oldt < anchorScrollY) {
                    anchorScrollY = oldt
                }
            } else {
                if (t < anchorScrollY) {
                    anchorScrollY = t
                }
            }
        }

        // calc scroll distance

        val diffY = oldt - t
        val diffYAbs = abs(diffY)
        // diffY is positive when scrollY shrinks, meaning content moves back toward the top, which
        // counts as scrolling up; switching direction restarts the distance. Example: oldt 1200
        // and t 1000 add 200; a further 350 gives 550, clamped to 500, so onScrollUp fires, and it
        // fires again on every later upward step while the distance stays at the limit.
        if (diffY > 0) {
            if (!isScrollingUp) {
                isScrollingUp = true
                scrollDistance = 0
            }
            scrollDistance += diffYAbs
            scrollDistance = min(scrollDistanceLimit, scrollDistance)

            if (scrollDistance == scrollDistanceLimit) {
                notifyScrollUp()
            }
        } else {
            // A zero change also lands in this branch, so it ends an upward run and restarts the
            // distance.
            if (isScrollingUp) {
                isScrollingUp = false
                scrollDistance = 0
            }
            scrollDistance += diffYAbs
            scrollDistance = min(scrollDistanceLimit, scrollDistance)

            if (scrollDistance == scrollDistanceLimit) {
                notifyScrollDown()
            }
        }

        // notify
        notifyScrollChanged(l, t, oldl, oldt)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        if (isMultiTouch || isScrollIgnored) return

        // Reaching scrollY 0 with the vertical value clamped means the view tried to go above the
        // top; the top is reported here because a clamped scroll that stays at 0 gives
        // onScrollChanged no change to report.
        if (scrollY == 0 && clampedY) {
            resetScrollProperty()

            notifyReachedTop()
        }
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // With nothing to scroll, no overscroll allowed and the view at the origin, super is
        // skipped and false (not clamped) is returned, so onOverScrolled is not reached for this
        // delta.
        if (scrollY == 0 && scrollRangeY == 0 && maxOverScrollY == 0) {
            return false
        }
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)

        // Recomputed for every event, so the flag only holds while the current event has more than
        // one pointer.
        isMultiTouch = false

        // Multi-touch keeps the parent from intercepting and bypasses drag, nested scrolling and
        // velocity handling entirely.
        if (event.pointerCount > 1) {
            parent?.requestDisallowInterceptTouchEvent(true)
            isMultiTouch = true
            return super.onTouchEvent(event)
        }

        var result = false

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        val action = event.actionMasked
        val x = event.x
        val y = event.y

        // touchOffsetY is cleared before the copy is made, so a new gesture's copy is not shifted
        // by the previous gesture's offset.
        if (action == MotionEvent.ACTION_DOWN) {
            touchOffsetY = 0f
        }

        // The copy is shifted by the total window offset from nested scrolling, so velocity
        // tracking and the fling event see coordinates as if the view had not moved in the window;
        // every exit path must recycle it.
        val eventCopy = MotionEvent.obtain(event)
        eventCopy.offsetLocation(0f, touchOffsetY)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                run {
                    isHorizontalSwipe = false
                    isVerticalDragging = false

                    touchOffsetY = 0f

                    // save last down
                    downX = x
                    downY = y

                    // The pointer id is kept so the velocity read at the end of the gesture
                    // belongs to the first finger.
                    activePointerId = event.getPointerId(0)
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    } else {
                        velocityTracker?.clear()
                    }
                    velocityTracker?.addMovement(event)
                    result = super.onTouchEvent(event)

                    // Only the start of nested scrolling depends on this flag; later dispatch
                    // calls then find no parent and return false.
                    if (isUsingNestedScrollOnTouch) {
                        startNestedScroll(SCROLL_AXIS_VERTICAL)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                run {
                    // Deltas are measured from the gesture's start point, positive when the finger
                    // moves left or up, not from the previous move event.
                    val dx = downX - x
                    var dy = downY - y

                    // Horizontal first
                    if (
                        !isVerticalDragging &&
                        !isHorizontalSwipe &&
                        abs(dx) > touchSlop && abs(dx) > abs(dy)
                    ) {
                        // A horizontal movement past the slop that beats the vertical one, before
                        // any vertical drag began, locks the gesture as a horizontal swipe; this
                        // and later moves go to WebView unchanged, skipping nested scrolling and
                        // velocity tracking.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isHorizontalSwipe = true
                        super.onTouchEvent(event)
                        eventCopy.recycle()
                        return true
                    }

                    if (isHorizontalSwipe) {
                        eventCopy.recycle()
                        return super.onTouchEvent(event)
                    }

                    // Crossing the slop starts a vertical drag, and the slop is taken off so
                    // scrolling starts near zero: with slop 8 and dy 20, 12 is dispatched.
                    if (!isVerticalDragging && abs(dy) > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isVerticalDragging = true
                        if (dy > 0) {
                            dy -= touchSlop
                        } else {
                            dy += touchSlop
                        }
                    }

                    // The parent gets first claim on dy; what it consumes is removed, and its
                    // window shift is added to touchOffsetY and folded into downY and the event,
                    // so the view moving in the window does not distort the next delta.
                    if (isVerticalDragging) {
                        if (
                            dispatchNestedPreScroll(0, dy.roundToInt(), consumedScroll, windowOffset)
                        ) {
                            dy -= consumedScroll[1]
                            downY = y - windowOffset[1]
                            event.offsetLocation(0f, -windowOffset[1].toFloat())
                            touchOffsetY += windowOffset[1]

                        }

                        // The remaining dy is reported as unconsumed so the parent can scroll with
                        // it; any window shift that results is applied the same way.
                        if (dispatchNestedScroll(
                                0,
                                0,
                                0,
                                dy.roundToInt(),
                                windowOffset
                            )
                        ) {
                            event.offsetLocation(0f, windowOffset[1].toFloat())
                            touchOffsetY += windowOffset[1]
                            downY -= windowOffset[1]
                        }
                    }

                    // WebView still receives every vertical move and scrolls itself; result is
                    // true whatever it returns.
                    super.onTouchEvent(event)
                    result = true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                run {
                    velocityTracker?.let {
                        // Velocity is in pixels per second, capped at maxFlingVelocity; its sign
                        // is flipped for the parent because a finger moving up means content
                        // scrolling down.
                        it.computeCurrentVelocity(1000, maxFlingVelocity)
                        val initialVelocity = it.getYVelocity(activePointerId)
                        if (abs(initialVelocity) >= minFlingVelocity) {
                            // If the parent does not take the fling first, it is told the child
                            // consumed it and WebView flings from the offset copy; otherwise
                            // WebView gets the raw event.
                            if (!dispatchNestedPreFling(0f, -initialVelocity)) {
                                dispatchNestedFling(0f, -initialVelocity, true)
                                result = super.onTouchEvent(eventCopy)
                            } else {
                                result = super.onTouchEvent(event)
                            }
                        } else {
                            result = super.onTouchEvent(event)
                        }
                    } ?: run { result = super.onTouchEvent(event) }

                    // Gesture state is cleared so the next ACTION_DOWN starts clean; the tracker
                    // is null afterward, so the addMovement below does nothing for this event.
                    activePointerId = -1
                    isHorizontalSwipe = false
                    isVerticalDragging = false
                    velocityTracker?.recycle()
                    velocityTracker = null

                    stopNestedScroll()
                }
            }
        }

        velocityTracker?.addMovement(eventCopy)
        eventCopy.recycle()

        return result
    }
    // endregion

    // region helper
    private fun notifyScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Callbacks run in registration order.
        scrollCallbacks.forEach { callback ->
            callback.onScrollChanged(l, t, oldl, oldt)
        }
    }

    private fun notifyScrollUp() {
        scrollCallbacks.forEach { callback ->
            callback.onScrollUp()
        }
    }

    private fun notifyScrollDown() {
        scrollCallbacks.forEach { callback ->
            callback.onScrollDown()
        }
    }

    private fun notifyReachedTop() {
        scrollCallbacks.forEach { callback ->
            callback.onReachedTop()
        }
    }

    private fun notifyReachedBottom() {
        scrollCallbacks.forEach { callback ->
            callback.onReachedBottom()
        }
    }

    private fun notifyNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ) {
        scrollCallbacks.forEach { callback ->
            callback.onNestedPreScroll(dx, dy, consumed, offsetInWindow)
        }
    }

    /**
     * True only when scrollY is non-zero and the content can still move up.
     */
    fun isNotAtTop(): Boolean {
        return scrollY != 0 && canScrollVertically(-1)
    }

    /**
     * Duplicates are detected with equals, so registering the same callback twice adds it once.
     */
    fun addScrollCallback(callback: ScrollCallback) {
        if (!scrollCallbacks.contains(callback)) {
            scrollCallbacks.add(callback)
        }
    }

    fun removeScrollCallback(callback: ScrollCallback) {
        scrollCallbacks.remove(callback)
    }

    fun clearScrollCallbacks() {
        scrollCallbacks.clear()
    }

    fun resetScrollProperty() {
        isScrollingUp = false
        scrollDistance = 0
        anchorScrollY = scrollY
    }

    /**
     * Stops any running fling, jumps to the origin and reports the top directly; scrollTo delivers
     * its scroll change while isScrollIgnored is set, and the flag is cleared later in a message
     * posted to the view's queue.
     */
    fun scrollToTop() {
        isScrollIgnored = true
        flingScroll(0, 0)
        scrollTo(0, 0)
        notifyReachedTop()

        post {
            isScrollIgnored = false
        }
    }
    // endregion

    // region variable
    /**
     * limit for scroll event
     */
    private val scrollDistanceLimit = 500

    /**
     * last scroll Y (anchor)
     */
    private var anchorScrollY = 0

    /**
     * scroll up flag
     */
    private var isScrollingUp = false

    /**
     * the previous finger position
     */
    private var downX = 0f
    /**
     * These mark where the current gesture started, shifted by nested window offsets; ordinary
     * moves do not update them.
     */
    private var downY = 0f

    /**
     * ถ้า touch เกินระยะ touchSlop จะส่งค่าให้ location
     */
    private var touchOffsetY = 0f

    /**
     * move velocity
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * scroll event distance
     */
    private var scrollDistance = 0

    /**
     * flag ignore for scroll
     */
    private var isScrollIgnored = false

    /**
     * dispatch nested utility
     */
    private val windowOffset = IntArray(2)
    /**
     * Both arrays are reused for every dispatch; only index 1, the vertical value, is read.
     */
    private val consumedScroll = IntArray(2)

    /**
     * -1 means no gesture is in progress.
     */
    private var activePointerId = -1

    /**
     * Declared above init, so it already exists when init calls setNestedScrollingEnabled.
     */
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    /**
     * registered scroll callbacks
     */
    private val scrollCallbacks: ArrayList<ScrollCallback> = ArrayList()

    /**
     * whether touch events dispatch nested scrolling
     */
    var isUsingNestedScrollOnTouch = true
    // endregion

    private val touchSlop: Int
    /**
     * Set once in init from ViewConfiguration, scaled for screen density.
     */
    private val largeScrollThreshold: Int
    private val minFlingVelocity: Float
    private val maxFlingVelocity: Float

    init {
        val configuration = ViewConfiguration.get(context)

        touchSlop = configuration.scaledTouchSlop
        largeScrollThreshold = configuration.scaledTouchSlop * 5

        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity.toFloat()

        // No overscroll effect is drawn at the edges.
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true
    }

    // region NestedScrollingChild override
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    /**
     * Callbacks hear about the pre-scroll before the parent, so the reused arrays they get still
     * hold values from the previous dispatch.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        notifyNestedPreScroll(dx, dy, consumed, offsetInWindow)
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }
    // endregion

    abstract class ScrollCallback {
        /**
         * Every method has an empty body, so a subclass overrides only the events it needs.
         */
        open fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}

        open fun onNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) {}

        open fun onScrollUp() {}

        open fun onScrollDown() {}

        open fun onReachedTop() {}

        open fun onReachedBottom() {}
    }

    /**
     * Set while the current event has several pointers; blocks scroll callbacks.
     */
    private var isMultiTouch = false

    /**
     * Set once a move is locked as horizontal; cleared on down, up and cancel.
     */
    private var isHorizontalSwipe = false

    /**
     * Set once vertical movement passes the slop; from then on moves are dispatched to the
     * nested-scrolling parent until the gesture ends.
     */
    private var isVerticalDragging = false
}
