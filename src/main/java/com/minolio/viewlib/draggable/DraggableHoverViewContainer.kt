/*
 * Hosts floating views that a user can drag around inside this container and throw with a fling,
 * while taps and long presses still reach the hosted view. addView wraps each child in a
 * DraggableHoverView, pins it to the right edge and sets a top margin so it sits below any earlier
 * wrapper it would overlap. The wrapper moves itself by setting x and y from raw pointer
 * positions, clamped to its parent's bounds. On release it either nudges with a spring or flings,
 * and bounces off the edges. Gestures go through a GestureDetector to a main-looper handler that a
 * drag locks, so a drag never also clicks.
 */
package com.minolio.viewlib.draggable

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign
import unnamed.R

/**
 * Its direct children are DraggableHoverView wrappers built by addView(child, onFinished);
 * removeViewById finds a wrapper through the id of the view it wraps.
 */
class DraggableHoverViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Positions itself through x and y in its parent's coordinates, so the parent must be a
     * ViewGroup: without one onTouchEvent returns false and no animation is created.
     */
    class DraggableHoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
        /**
         * Both limits feed clampVelocity, and the maximum also caps computeCurrentVelocity on
         * release.
         */
        private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
        private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
        private val actionHandler = ActionHandler(this)

        /**
         * Sees every event at the end of onTouchEvent and turns gestures into ActionHandler
         * messages rather than calling the child directly.
         */
        private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                // The long click waits one more tap timeout, and a move out of touch slop in that
                // window sets isLocked, which drops the queued message.
                actionHandler.sendEmptyMessageDelayed(ActionHandler.LONG_CLICK, ViewConfiguration.getTapTimeout().toLong())
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // This callback comes only after the double-tap timeout, so the click reaches the
                // child with that delay.
                actionHandler.sendEmptyMessage(ActionHandler.CLICK)
                return true
            }
        })

        /**
         * Runs on ACTION_DOWN, ACTION_UP and ACTION_CANCEL in both touch paths, so each gesture
         * starts with a fresh tracker and no stale pointer id.
         */
        private fun resetVelocityTracker() {
            activePointerId = MotionEvent.INVALID_POINTER_ID
            velocityTracker?.recycle()
            velocityTracker = null
        }

        /**
         * Posts to the main looper and holds the view weakly, so a delayed message does not keep a
         * removed view alive.
         */
        private class ActionHandler(container: DraggableHoverView) : Handler(Looper.getMainLooper()) {
            companion object {
                const val CLICK: Int = 0
                const val LONG_CLICK: Int = 1
            }

            private val containerRef: WeakReference<DraggableHoverView> = WeakReference(container)
            public var isLocked: Boolean = false
                set(value) {
                    if ( value )
                        removeCallbacksAndMessages(null)
                    field = value
                }

            override fun handleMessage(msg: Message) {
                // A message already queued is still dropped if the lock was set before it is
                // dispatched.
                if ( isLocked ) {
                    return
                }
                when(msg.what) {
                    CLICK -> {
                        // Stops any settle animation first, so the view holds still while the
                        // child handles the click.
                        containerRef.get()?.cancelAnimations()
                        containerRef.get()?.getChildAt(0)?.performClick()
                    }
                    LONG_CLICK -> {
                        containerRef.get()?.cancelAnimations()
                        containerRef.get()?.getChildAt(0)?.performLongClick()
                    }
                }

            }
        }

        /**
         * Only the first child is kept and later ones are silently ignored. Turning off the
         * child's click flags lets touches fall through to this frame's onTouchEvent, and clicks
         * reach the child again through performClick in ActionHandler.
         */
        override fun addView(child: View?) {
            if ( childCount > 0) {
                return
            }
            child?.isClickable = false
            child?.isLongClickable = false
            super.addView(child)
        }

        /**
         * The tags hold the spring or fling created most recently for each axis, because every
         * create call overwrites its axis's tag.
         */
        private fun cancelAnimations(){
            (getTag(R.id.dhv_scrollX) as? DynamicAnimation<*>)?.cancel()
            (getTag(R.id.dhv_scrollY) as? DynamicAnimation<*>)?.cancel()
        }

        /**
         * For a minimum of 50 and a maximum of 8000: 30 becomes 0, -9000 becomes -8000 and 400
         * stays 400.
         */
        private fun clampVelocity(velocity: Float, min: Float, max: Float): Float {
            val c = abs(velocity)
            return if (c < min) 0.0f else if (c > max) (if (velocity > 0.0f) max else -max) else velocity
        }

        // Without velocity on both axes, spring a short way in the drag direction; otherwise fling.
        private fun settleOrFling(event: MotionEvent, vx: Float, vy: Float) {
            // This path also runs on cancel, where both velocities are 0. It only moves the view
            // if the pointer has left both slops. Each axis then moves five touch slops in the
            // sign of its drag. With a slop of 24 px and a drag right and up, x gains 120 and y
            // loses 120. An axis with no drag has sign 0 and stays put.
            if ( vx == 0.0f || vy == 0.0f)
            {
                if ( !isWithinTouchSlop(event) && !isWithinPagingSlop(event)) {
                    val amount = ViewConfiguration.get(context).scaledTouchSlop * 5
                    val kx = (event.rawX - downRawX).sign
                    val ky = (event.rawY - downRawY).sign
                    var targetX = x + (amount * kx)
                    var targetY = y + (amount * ky)

                    // A target outside the parent snaps to the edge in the drag direction: 0 going
                    // negative, parent size minus own size going positive.
                    if ( !isInBounds(DynamicAnimation.X, targetX)) {
                        targetX = if ( kx < 0.0f ) {
                            0.0f
                        } else {
                            (getParentGroup()?.width?.toFloat() ?: 0.0f) - width
                        }
                    }
                    if ( !isInBounds(DynamicAnimation.Y, targetY)) {
                        targetY = if ( ky < 0.0f ) {
                            0.0f
                        } else {
                            (getParentGroup()?.height?.toFloat() ?: 0.0f) - height
                        }
                    }

                    createSpringAnimation(this@DraggableHoverView, DynamicAnimation.X)
                        ?.setStartValue(x)
                        ?.setStartVelocity(vx)
                        ?.animateToFinalPosition(targetX)

                    createSpringAnimation(this@DraggableHoverView, DynamicAnimation.Y)
                        ?.setStartValue(y)
                        ?.setStartVelocity(vy)
                        ?.animateToFinalPosition(targetY)
                }
            } else {
                // Flings each axis only if the view currently lies inside the parent's bounds on
                // that axis.
                settle(vx, vy)
            }
        }

        private fun settle(xVelocity: Float, yVelocity: Float) {
            if ( isInBounds(DynamicAnimation.X, x)) {
                createFlingAnimation(this@DraggableHoverView, DynamicAnimation.X)
                    ?.setStartValue(x)
                    ?.setStartVelocity(xVelocity)
                    ?.start()
            }

            if ( isInBounds(DynamicAnimation.Y, y)) {
                createFlingAnimation(this@DraggableHoverView, DynamicAnimation.Y)
                    ?.setStartValue(y)
                    ?.setStartVelocity(yVelocity)
                    ?.start()
            }
        }

        private fun getParentGroup() : ViewGroup? {
            return this.parent as? ViewGroup
        }

        /**
         * Only the Y-named properties count as vertical, so X and every other property are
         * measured against width.
         */
        private fun isVerticalProperty(property: DynamicAnimation.ViewProperty) : Boolean {
            return when(property) {
                DynamicAnimation.Y -> true
                DynamicAnimation.TRANSLATION_Y -> true
                DynamicAnimation.SCROLL_Y -> true
                DynamicAnimation.SCALE_Y -> true
                DynamicAnimation.ROTATION_Y -> true
                else -> false
            }
        }

        /**
         * The allowed range is 0 through parent size minus own size, inclusive. With no parent the
         * size is 0, so no value passes for a view of positive size.
         */
        private fun isInBounds(property: DynamicAnimation.ViewProperty, value: Float): Boolean {
            val container = getParentGroup()
            val vertical = isVerticalProperty(property)
            val containerSize = if ( vertical ) container?.height?.toFloat() ?: 0.0f else container?.width?.toFloat() ?: 0.0f
            val size = containerSize - (if ( isVerticalProperty(property) ) height else width)
            return (0.0f <= value && value <= size)
        }

        /**
         * True only when both axes are within the touch slop of the ACTION_DOWN point. Callers
         * treat a gesture as a drag when it fails both this test and the paging-slop test.
         */
        private fun isWithinTouchSlop(event: MotionEvent) : Boolean {
            val x = abs(downRawX - event.rawX).roundToInt()
            val y = abs(downRawY - event.rawY).roundToInt()

            return x in 0..ViewConfiguration.get(context).scaledTouchSlop && y in 0..ViewConfiguration.get(context).scaledTouchSlop
        }

        private fun isWithinPagingSlop(event: MotionEvent) : Boolean {
            val x = abs(downRawX - event.rawX).roundToInt()
            val y = abs(downRawY - event.rawY).roundToInt()

            return x in 0..ViewConfiguration.get(context).scaledPagingTouchSlop && y in 0..ViewConfiguration.get(context).scaledPagingTouchSlop
        }
        
        /**
         * Limits the spring to the parent's bounds, and stiffness 200 with damping ratio 1 brings
         * it to rest without overshoot. Storing it as a tag lets cancelAnimations stop it on the
         * next touch.
         */
        private fun createSpringAnimation(d: View, c: DynamicAnimation.ViewProperty): SpringAnimation? {
            val container = getParentGroup() ?: return null

            val key = if (isVerticalProperty(c)) R.id.dhv_scrollY else R.id.dhv_scrollX
            val animation = SpringAnimation(d, c).apply {
                setMinValue(0.0f)
                setMaxValue(if (isVerticalProperty(c))
                    (container.height - d.height).toFloat()
                else
                    (container.width - d.width).toFloat())
            }
            val spring = SpringForce().apply {
                setStiffness(200.0f)
                setDampingRatio(1.0f)
            }
            animation.setSpring(spring)

            // Reverse into a fling once an edge is reached.
            animation.addUpdateListener(object : DynamicAnimation.OnAnimationUpdateListener {
                // The first update is skipped, so a start value already sitting at 0 or at an edge
                // does not trigger a bounce at once.
                var isInitial = true
                override fun onAnimationUpdate(
                    animation: DynamicAnimation<*>?,
                    value: Float,
                    velocity: Float
                ) {
                    if (isInitial) {
                        isInitial = false
                        return
                    }
                    var startFling = false
                    if (isVerticalProperty(c)) {
                        // Reaching 0 or the far edge swaps the spring for a fling that starts from
                        // that value with the velocity reversed. With a parent 1000 wide and a
                        // view 200 wide, hitting x = 800 at 600 px/s starts a fling from 800 at
                        // -600.
                        if (d.height + value >= container.height || value == 0.0f)
                            startFling = true
                    } else {
                        if (d.width + value >= container.width || value == 0.0f)
                            startFling = true
                    }
                    if (startFling) {
                        animation?.cancel()
                        animation?.removeUpdateListener(this)
                        createFlingAnimation(d, c)?.setStartValue(value)?.setStartVelocity(-velocity)?.start()
                    }
                }
            })

            d.setTag(key, animation)

            return animation
        }

        /**
         * Uses the same bounds as the spring. Its listener starts a new reversed fling at every
         * edge, so the view keeps bouncing as long as each fling still reaches an edge.
         */
        private fun createFlingAnimation(d: View, c: DynamicAnimation.ViewProperty): FlingAnimation? {
            val container = getParentGroup() ?: return null

            val key = if (isVerticalProperty(c)) R.id.dhv_scrollY else R.id.dhv_scrollX
            val animation = FlingAnimation(d, c).apply {
                setMinValue(0.0f)
                setMaxValue(if (isVerticalProperty(c))
                    (container.height - d.height).toFloat()
                else
                    (container.width - d.width).toFloat())
            }

            // Reverse the fling once an edge is reached.
            animation.addUpdateListener(object : DynamicAnimation.OnAnimationUpdateListener {
                var isInitial = true
                override fun onAnimationUpdate(
                    animation: DynamicAnimation<*>?,
                    value: Float,
                    velocity: Float
                ) {
                    if (isInitial) {
                        isInitial = false
                        return
                    }
                    var startFling = false
                    if (isVerticalProperty(c)) {
                        if ((d.height + value) >= container.height  || value == 0.0f)
                            startFling = true
                    } else {
                        if ((d.width + value) >= container.width || value == 0.0f)
                            startFling = true
                    }
                    if (startFling) {
                        animation?.cancel()
                        animation?.removeUpdateListener(this)
                        createFlingAnimation(d, c)?.setStartValue(value)?.setStartVelocity(-velocity)?.start()
                    }
                }
            })

            d.setTag(key, animation)

            return animation
        }

        /**
         * Shared by onInterceptTouchEvent and onTouchEvent and created lazily by whichever one
         * sees an event first.
         */
        private var velocityTracker: VelocityTracker? = null
        private var activePointerId = MotionEvent.INVALID_POINTER_ID
        /**
         * Only records movement and resets on up or cancel. The choice to intercept is left to
         * FrameLayout.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if ( ev.actionMasked == MotionEvent.ACTION_DOWN) {
                resetVelocityTracker()
            }

            if ( velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }

            velocityTracker?.addMovement(ev)
            when ( ev.actionMasked ) {
                MotionEvent.ACTION_MOVE -> {
                }
                MotionEvent.ACTION_UP -> {
                    resetVelocityTracker()
                }
                MotionEvent.ACTION_CANCEL -> {
                    resetVelocityTracker()
                }
                else -> {
                }
            }

            return super.onInterceptTouchEvent(ev)
        }

        /**
         * The offset from the pointer to the view's position at ACTION_DOWN keeps the grab point
         * under the finger. With x = 300 and rawX = 350 the offset is -50, so a pointer at rawX =
         * 500 puts x at 450.
         */
        private var downOffsetX = 0.0f
        private var downOffsetY = 0.0f

        private var downRawX = 0.0f
        private var downRawY = 0.0f
        /**
         * Raw screen coordinates are used so that moving the view does not shift the pointer
         * positions it is driven by.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val container = getParentGroup() ?: return false

            if ( event.actionMasked == MotionEvent.ACTION_DOWN) {
                // A new gesture unlocks clicks, drops the old tracker and stops any settling
                // animation, so touching the view catches it.
                actionHandler.isLocked = false
                resetVelocityTracker()
                cancelAnimations()
            }

            if ( velocityTracker == null ) {
                velocityTracker = VelocityTracker.obtain()
            }

            velocityTracker?.addMovement(event)
            
            when ( event.actionMasked ) {
                MotionEvent.ACTION_DOWN -> {
                    activePointerId = event.getPointerId(0)
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downOffsetX = x - downRawX
                    downOffsetY = y - downRawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // Checked on every move. Going back inside the slop unlocks the handler again,
                    // but the messages it removed do not come back.
                    actionHandler.isLocked = !isWithinTouchSlop(event)
                    // Each coordinate is clamped to 0 through parent size minus own size, the same
                    // range isInBounds uses.
                    var x = downOffsetX + event.rawX
                    if (x < 0.0f) {
                        x = 0.0f
                    }
                    if (x > container.width - width) {
                        x = (container.width - width).toFloat()
                    }
                    var y = downOffsetY + event.rawY
                    if (y < 0.0f) {
                        y = 0.0f
                    }
                    if (y > container.height - height) {
                        y = (container.height - height).toFloat()
                    }
                    this.x = x
                    this.y = y
                }

                MotionEvent.ACTION_UP -> {
                    // A release inside either slop does not settle; that gesture is left to the
                    // detector as a tap.
                    if ( !isWithinTouchSlop(event) && !isWithinPagingSlop(event) ) {
                        velocityTracker?.let {
                            val dx = downRawX - event.rawX
                            val dy = downRawY - event.rawY

                            // Velocities come out in pixels per second, capped at the maximum
                            // fling velocity.
                            it.computeCurrentVelocity(1000, maxFlingVelocity)
                            val vx = clampVelocity(it.getXVelocity(activePointerId), minFlingVelocity, maxFlingVelocity)
                            val vy = clampVelocity(it.getYVelocity(activePointerId), minFlingVelocity, maxFlingVelocity)

                            // Point each velocity in the direction of the drag.
                            settleOrFling(
                                event,
                                if (if (dx < 0.0f) vx < 0.0f else vx > 0.0f) -vx else vx,
                                if (if (dy > 0.0f) vy > 0.0f else vy < 0.0f) -vy else vy
                            )
                        }
                    }
                    resetVelocityTracker()
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Both velocities are zero, so a cancelled drag takes the spring nudge, and
                    // only if it had left both slops.
                    settleOrFling(event, 0.0f, 0.0f)
                    resetVelocityTracker()
                }

                else -> {

                }
            }

            // Every event reaches the detector after the move handling, and returning true claims
            // the whole gesture for this view.
            gestureDetector.onTouchEvent(event)
            return true
        }

        init {
            // Lets the child draw beyond this frame's bounds.
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * The first wrapper sits 52 dp from the top. A wrapper pushed below others gets a further 10
     * dp gap.
     */
    private val topOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            52f, context.resources.displayMetrics).roundToInt()

    private val verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        10f, context.resources.displayMetrics).roundToInt()

    /**
     * Pins the child to the right edge. If the child has a fixed positive height it is measured
     * and placed at once, and onFinished runs before this returns. Otherwise the wrapper is added
     * invisible, and the margin is set in a posted block that then reveals it and calls
     * onFinished. The view-tree owners come from the context only when it implements them;
     * otherwise they are set to null.
     */
    fun addView(child: View?, onFinished: () -> Unit) {
        child?.let {
            // The copied params go to the wrapper, so the gravity and margin set here leave the
            // child's own params untouched.
            val lp = if ( it.layoutParams != null ) FrameLayout.LayoutParams(it.layoutParams) else FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.RIGHT
            val container = DraggableHoverView(it.context).also { frame ->
                frame.setViewTreeLifecycleOwner(frame.context as? LifecycleOwner)
                frame.setViewTreeSavedStateRegistryOwner(frame.context as? SavedStateRegistryOwner)
            }
            container.addView(it)

            // A positive height can only come from the child's own params, because the
            // WRAP_CONTENT default is negative. That is why it.layoutParams is non-null inside
            // this branch.
            if ( lp.height > 0 ) {
                // Width is resolved against this container's exact width and height is fixed at
                // lp.height, which gives computeTopMargin a measured size.
                it.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, it.layoutParams.width),
                    View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY))
                computeTopMargin(lp, it)
                addView(container, lp)
                onFinished.invoke()
            } else {
                // Kept invisible so the wrapper never shows at an unplaced position.
                container.visibility = View.INVISIBLE
                addView(container, lp)

                (fun() {
                    container.post {
                        // Reads the wrapper's params back, sets the margin from the child's size,
                        // then reassigns them to request a new layout.
                        val l = container.layoutParams as FrameLayout.LayoutParams
                        computeTopMargin(l, it)
                        container.layoutParams = l
                        container.visibility = View.VISIBLE
                        onFinished.invoke()
                    }
                })()
            }
        }
    }

    /**
     * Places a box of the child's size at the right edge, starting at topOffset. Each overlapping
     * wrapper, taken in child order, pushes the box just below its bottom. The child's own wrapper
     * is skipped, since the posted path runs after it was added. This is one pass, so a wrapper
     * already checked is not tested again after a move. If the box moved at all, one spacing gap
     * is added. For example, an offset of 156 px against a wrapper ending at 400 gives 400 + 30 =
     * 430.
     */
    private fun computeTopMargin(lp: FrameLayout.LayoutParams, child: View) {
        var top = topOffset
        if ( childCount > 0 ) {
            // Declared positive sizes are used when both are set; otherwise the measured size is
            // used.
            val size = if ( child.layoutParams.width > 0 && child.layoutParams.height > 0) {
                Rect(width - child.layoutParams.width, top, width, top + child.layoutParams.height)
            } else {
                Rect(width - child.measuredWidth, top, width, top + child.measuredHeight)
            }
            val hit = Rect()
            val n = childCount
            for (i in 0 until n) {
                val c = getChildAt(i)
                if (c != null && c !== child.parent) {
                    hit.setEmpty()
                    c.getHitRect(hit)
                    if (Rect.intersects(hit, size)) {
                        top = max(top, hit.bottom)
                        size.set(size.left, hit.bottom, size.right, hit.bottom + size.height())
                    }
                }
            }
            if ( top > topOffset )
                top += verticalSpacing
        }

        lp.topMargin = top
    }

    /**
     * Matches on the first child inside each wrapper and removes only the first wrapper that
     * matches.
     */
    fun removeViewById(id: Int) {
        for ( i in 0 until childCount) {
            val v = getChildAt(i)
            if ( v is ViewGroup ) {
                val c = v.getChildAt(0)
                if ( c.id == id) {
                    removeView(v)
                    break
                }
            }
        }
    }
}
