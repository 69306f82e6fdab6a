/*
 * Adds pinch zoom, panning while zoomed, fling and optional double-tap zoom to one view. It does
 * this by setting the view's scaleX/scaleY and moving its pivot. Touch events reach onTouch either
 * as the view's OnTouchListener or, for a RecyclerView, through an item touch listener that only
 * observes. ScaleListener updates zoomScale, the shared scale state that onTouch, the double-tap
 * listener and setDefaultZoom also read. Dragging moves the pivot against the finger, and
 * FlingRunner continues that movement with an OverScroller. ZoomAnimator animates double-tap scale
 * changes over 150 ms. The view is held weakly, so every path null-checks it first.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import android.widget.OverScroller

/**
 * 내부 zooming, fling을 view(View, RecyclerView) 의 touch handling 을 통해 구현
 */
class ViewZoomHandler(anchorView: View): View.OnTouchListener {

    /**
     * zoomScale is kept within [minScale, maxScale]; "zoomScale > minScale" is the test for being
     * zoomed throughout the class.
     */
    private val minScale = 1f
    private var maxScale = 3f
    /**
     * Double tap sets this to the target scale at once, so it can lead the scale actually shown
     * while the animation runs.
     */
    private var zoomScale = minScale
    private var zoomEnabled = true
    /**
     * These hold the last clamped pivot written to the view.
     */
    private var pivotX = 0f
    private var pivotY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var minFlingVelocity = 0f
    private var maxFlingVelocity = 0f
    private var velocityTracker: VelocityTracker? = null
    /**
     * Set when a secondary pointer lifts so the remaining finger does not pan; only the next
     * ACTION_DOWN clears it.
     */
    private var isPointerDown = false
    private var isScaling = false
    private var quickScaleEnabled = false

    /**
     * Stays null until setQuickScaleEnabled(true) creates it.
     */
    private var gestureDetector: GestureDetector? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var zoomAnimator: ZoomAnimator? = null
    private var flingRunner: FlingRunner? = null
    private var interceptCallback: InterceptSwipeCallback? = null

    // 생성자에서 초기화하는 anchor view
    private val anchorViewRef: WeakReference<View>

    init {
        anchorViewRef = WeakReference(anchorView)
        // onInterceptTouchEvent returns false, so the RecyclerView keeps scrolling and dispatching
        // to children while this handler watches the same events.
        if (anchorView is RecyclerView) {
            anchorView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                    onTouch(rv, event)
                    return false
                }
            })
        } else {
            // onTouch always returns false, so the view's own onTouchEvent still receives each
            // event.
            anchorView.setOnTouchListener(this)
        }
        initDetectors(anchorView)
    }

    private fun initDetectors(anchorView: View) {
        val context = anchorView.context
        val cfg = ViewConfiguration.get(context)
        // Fling thresholds come from ViewConfiguration in pixels per second, already scaled for
        // screen density.
        minFlingVelocity = cfg.scaledMinimumFlingVelocity.toFloat()
        maxFlingVelocity = cfg.scaledMaximumFlingVelocity.toFloat()
        scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
        zoomAnimator = ZoomAnimator(anchorView)
    }

    /**
     * Recycles any previous tracker first so each gesture starts with a fresh one and none is left
     * unrecycled.
     */
    private fun startVelocityTracking(ev: MotionEvent) {
        recycleVelocityTracker()
        velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(ev)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Forcing the scroller finished makes the runner's next run return immediately, which ends its
     * repost loop.
     */
    private fun cancelFling2() {
        if (flingRunner != null) {
            flingRunner?.cancelFling()
            flingRunner = null
        }
    }

    /**
     * Clamps the pivot to [0, width] and writes it to both the field and the view; with width
     * 1080, -20 becomes 0 and 1200 becomes 1080. Moving the pivot while scaled is what pans the
     * content.
     */
    private fun applyPivotX(v: View?, pivotX: Float) {
        if (v == null) return
        var px = pivotX
        val w = v.width
        px = if (px < 0) 0f else if (px > w) w.toFloat() else px
        this.pivotX = px
        v.pivotX = px
    }

    private fun applyPivotY(v: View?, pivotY: Float) {
        if (v == null) return
        var py = pivotY
        val h = v.height
        py = if (py < 0) 0f else if (py > h) h.toFloat() else py
        this.pivotY = py
        v.pivotY = py
    }

    /**
     * Used when a pinch begins so scrolling parents stop stealing the two-finger gesture.
     */
    private fun requestParentDisallowIntercept(disallowIntercept: Boolean) {
        val anchorView = getAnchorView()
        if (anchorView != null) {
            if (anchorView.parent != null) {
                anchorView.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            }
        }
    }

    fun getAnchorView(): View? = anchorViewRef.get()

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var startSpan = 0f
        private var lastSpan = 0f

        override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
            isScaling = true
            // Span is the diagonal of the X and Y spans.
            startSpan = scaleGestureDetector.currentSpanX
            val spanY = scaleGestureDetector.currentSpanY
            // The span is the hypotenuse of the X and Y spans: spans of 300 and 400 give 500.
            startSpan = hypot(startSpan.toDouble(), spanY.toDouble()).toFloat()
            requestParentDisallowIntercept(true)
            return super.onScaleBegin(scaleGestureDetector)
        }

        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            if (zoomEnabled) {
                val focusX = scaleGestureDetector.focusX
                val focusY = scaleGestureDetector.focusY
                // 확대되지 않은 상태에서만 focus 위치로 pivot 을 옮긴다
                val apply_pivot = !(zoomScale > minScale)
                // Example: zoomScale 1.5 with span 500 to 600 gives factor 1.2, so 1.8. A result
                // of 3.6 is clamped back to maxScale 3.
                zoomScale *= computeScaleFactor(scaleGestureDetector)
                zoomScale = max(minScale, min(zoomScale, maxScale))
                // lastSpan was just set by computeScaleFactor. Copying it makes each factor
                // relative to the previous event, so repeated multiplication accumulates
                // correctly.
                startSpan = lastSpan
                val anchorView = getAnchorView()
                if (anchorView != null) {
                    if (apply_pivot) {
                        applyPivotX(anchorView, focusX)
                        applyPivotY(anchorView, focusY)
                    }
                    anchorView.scaleX = zoomScale
                    anchorView.scaleY = zoomScale
                }
                return true
            } else {
                return false
            }
        }

        override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
            isScaling = false
            if (interceptCallback != null) {
                // Reports true whenever the final scale is not exactly 1, letting the owner block
                // swipes while zoomed.
                interceptCallback?.intercept(zoomScale != 1f)
            }
            super.onScaleEnd(scaleGestureDetector)
        }

        private fun computeScaleFactor(scaleGestureDetector: ScaleGestureDetector): Float {
            lastSpan = scaleGestureDetector.currentSpanX
            val spanY = scaleGestureDetector.currentSpanY
            lastSpan = hypot(lastSpan.toDouble(), spanY.toDouble()).toFloat()
            // A zero starting span yields factor 1, leaving the scale unchanged and avoiding
            // division by zero.
            return if (startSpan > 0) lastSpan / startSpan else 1f
        }
    }

    /**
     * Reposts itself each animation frame until the interpolated progress reaches 1.
     */
    private class ZoomAnimator(view: View) : Runnable {
        private val anchorViewRef: WeakReference<View> = WeakReference(view)
        private val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
        private var pivotX = 0
        private var pivotY = 0
        private var startScale = 0f
        private var targetScale = 0f
        private var startTime: Long = 0

        private val interpolatedProgress: Float
            get() {
                val delay = System.currentTimeMillis() - startTime
                // Progress is time since setCurrentTime over 150 ms, capped at 1. At 75 ms it is
                // 0.5, which AccelerateDecelerateInterpolator also maps to 0.5.
                val elapsed = min(1f, delay.toFloat() * 1f / 150)
                return interpolator.getInterpolation(elapsed)
            }

        override fun run() {
            val v = anchorViewRef.get()
            if (v != null) {
                // The pivot moves to the tap point only when zooming in; zooming out shrinks
                // around the current pivot.
                if (targetScale > startScale) {
                    v.pivotX = pivotX.toFloat()
                    v.pivotY = pivotY.toFloat()
                }
                val progress = interpolatedProgress
                // Linear blend by eased progress: from 1 to 3 at progress 0.5 gives 2.
                val newScale = startScale + progress * (targetScale - startScale)
                v.scaleX = newScale
                v.scaleY = newScale
                if (progress < 1f) {
                    ViewCompat.postOnAnimation(v, this)
                }
            }
        }

        fun setCurrentTime() {
            startTime = System.currentTimeMillis()
        }

        fun setPivotXY(x: Int, y: Int) {
            pivotX = x
            pivotY = y
        }

        fun setZoomOriginTarget(origin: Float, target: Float) {
            startScale = origin
            targetScale = target
        }
    }

    private inner class FlingRunner(context: Context?) : Runnable {
        private val scroller: OverScroller = OverScroller(context)

        fun fling(viewWidth: Int, viewHeight: Int, velocityX: Int, velocityY: Int) {
            if (isScaling) return
            val anchorView = getAnchorView()
            if (anchorView != null) {
                // Starts from the current pivot with negated velocity, matching drag panning where
                // the pivot moves against the finger. Bounds are 0 to the view's size, with no
                // overscroll.
                val startX = anchorView.pivotX.roundToInt()
                val startY = anchorView.pivotY.roundToInt()
                scroller.fling(
                    startX, startY,
                    -velocityX, -velocityY,
                    0, viewWidth,
                    0, viewHeight, 0, 0
                )
            }
        }

        fun cancelFling() {
            scroller.forceFinished(true)
        }

        /**
         * Each frame copies the scroller position into the clamped pivot and reposts until
         * computeScrollOffset reports the fling is over.
         */
        override fun run() {
            if (scroller.isFinished) return
            if (scroller.computeScrollOffset()) {
                val anchorView = getAnchorView()
                if (anchorView != null) {
                    val pivotX = scroller.currX
                    val pivotY = scroller.currY
                    applyPivotX(anchorView, pivotX.toFloat())
                    applyPivotY(anchorView, pivotY.toFloat())
                    anchorView.post(this)
                }
            }
        }
    }

    /**
     * Every event goes to the scale detector first, then to the double-tap detector when enabled.
     * Panning and fling are handled only while zoomed. The method returns false on every path.
     */
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        try {
            scaleGestureDetector?.onTouchEvent(ev)
            if (quickScaleEnabled) gestureDetector?.onTouchEvent(ev)

            if (zoomEnabled && zoomScale > minScale) {
                val parent = v.parent
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPointerDown = false
                        if (parent != null) {
                            // Only the vertical pivot is checked. At the top or bottom edge the
                            // parent may take the gesture; anywhere else it is blocked from
                            // intercepting.
                            if (v.pivotY == 0f || v.pivotY == v.height.toFloat()) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        cancelFling2()
                        lastTouchX = ev.x
                        lastTouchY = ev.y

                        startVelocityTracking(ev)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val x = ev.x
                        val y = ev.y
                        var dx = x - lastTouchX
                        var dy = y - lastTouchY
                        lastTouchX = ev.x
                        lastTouchY = ev.y
                        // No panning during a pinch or after a secondary finger lifts, so the
                        // pivot does not jump when a finger is removed.
                        if (!isScaling && !isPointerDown) {
                            applyPivotX(v, v.pivotX - dx)
                            applyPivotY(v, v.pivotY - dy)
                            velocityTracker?.addMovement(ev)
                        }
                        // The same event object then reaches the view's own handling, so it sees a
                        // cancel instead of a move while zoomed.
                        ev.action = MotionEvent.ACTION_CANCEL
                    }

                    MotionEvent.ACTION_UP -> {
                        if (velocityTracker != null) {
                            lastTouchX = ev.x
                            lastTouchY = ev.y
                            velocityTracker?.addMovement(ev)
                            // The units grow as zoom shrinks. With maxScale 3 and zoomScale 1.5,
                            // units are 2000, doubling the reported velocity; at full zoom they
                            // are 1000 (pixels per second). The velocity is capped at
                            // maxFlingVelocity.
                            velocityTracker?.computeCurrentVelocity(
                                (1000f * (maxScale / zoomScale)).toInt(),
                                maxFlingVelocity
                            )
                            val vX = velocityTracker?.xVelocity
                            val vY = velocityTracker?.yVelocity
                            // A fling starts only if the faster axis reaches the system minimum
                            // fling velocity.
                            if ((vX != null && vY != null) && max(
                                    abs(vX.toDouble()),
                                    abs(vY.toDouble())
                                ) >= minFlingVelocity
                            ) {
                                // A new runner is made for each fling; the next ACTION_DOWN
                                // cancels it through cancelFling2.
                                flingRunner = FlingRunner(v.context)
                                flingRunner?.fling(v.width, v.height, vX.toInt(), vY.toInt())
                                v.post(flingRunner)
                            }
                        }
                        recycleVelocityTracker()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        recycleVelocityTracker()
                    }

                    MotionEvent.ACTION_POINTER_UP -> {
                        // Stores the event's position and ends velocity tracking for this gesture.
                        lastTouchX = ev.x
                        lastTouchY = ev.y
                        isPointerDown = true
                        recycleVelocityTracker()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }

    fun setQuickScaleEnabled(scales: Boolean) {
        // Ignored while zoom is disabled. The detector and its double-tap listener are built only
        // once.
        if (!zoomEnabled) return
        quickScaleEnabled = scales
        if (scales && gestureDetector == null) {
            val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    val anchorView = getAnchorView()
                    if (anchorView != null) {
                        // Removes any pending animation frame before the animator's timing and
                        // targets are reset.
                        anchorView.removeCallbacks(zoomAnimator)
                    }

                    zoomAnimator?.setCurrentTime()
                    zoomAnimator?.setPivotXY(event.x.toInt(), event.y.toInt())

                    // Double tap toggles between scales: when zoomed it returns to minScale,
                    // otherwise it goes to maxScale.
                    val targetScale = if (zoomScale > minScale) minScale else maxScale
                    zoomAnimator?.setZoomOriginTarget(zoomScale, targetScale)
                    zoomScale = targetScale

                    val anchorView2 = getAnchorView()
                    if (anchorView2 != null) {
                        anchorView2.postOnAnimation(zoomAnimator)
                    }
                    return true
                }
            }
            val anchorView = getAnchorView()
            gestureDetector = GestureDetector(anchorView?.context, gestureListener)
        }
    }

    /**
     * Disabling zoom also resets the scale to 1. onTouch and onScale then ignore zoom gestures
     * until it is enabled again.
     */
    fun setZoomAble(isZoomed: Boolean) {
        this.zoomEnabled = isZoomed
        if (!isZoomed) {
            setDefaultZoom()
        }
    }

    /**
     * Does nothing when not zoomed, and leaves the pivot where it is.
     */
    fun setDefaultZoom() {
        if (zoomScale > minScale) {
            zoomScale = minScale
            val anchorView = getAnchorView()
            if (anchorView != null) {
                anchorView.scaleX = zoomScale
                anchorView.scaleY = zoomScale
            }
        }
    }

    fun setMaxScale(max: Float) {
        // Values at or below minScale are ignored, and a current zoomScale above the new maximum
        // is not re-clamped here.
        if (max > minScale) maxScale = max
    }

    fun setInterceptSwipeCallback(interceptSwipeCallback: InterceptSwipeCallback?) {
        this.interceptCallback = interceptSwipeCallback
    }

    /**
     * Called at the end of each pinch with whether the view is left zoomed.
     */
    interface InterceptSwipeCallback {
        fun intercept(isZoomed: Boolean)
    }
}
