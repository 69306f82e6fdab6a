/*
 * Hosts a floating video card that switches between a full-screen state, dragged vertically with
 * ViewDragHelper, and a minimized state, where raw touch moves, flings and taps act on it
 * directly. In the full-screen state, each position change turns the vertical offset of dragView
 * into background alpha, scale and position through the transformer; on release, the offset
 * settles to 0 or 1. Reaching offset 1 after the finger lifts sets isMinimized. The card is then
 * centered vertically, shown once with a guide label, and the underlying fragment is resumed. In
 * the minimized state, flings run FlingAnimations whose end listeners either snap the card to an
 * edge or close the screen, and a single tap settles back to offset 0.
 */
package com.minolio.feature.nontemplate.livecommerce.drag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
import androidx.dynamicanimation.animation.FlingAnimation
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceState
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kr.co.minolio.R
import unnamed.DensityUtils
import unnamed.DrawableRes2
import unnamed.FloatingDragLayout
import unnamed.FragmentStackManager
import unnamed.FragmentStackManager2
import unnamed.KeyboardUtils
import unnamed.SsgPrefs
import unnamed.ViewIds

class DraggableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayoutGestureDetectorCompat(context, attrs, defStyleAttr) {

    /**
     * Held so animateToEdge can tell whether a fling is still running, and so
     * cancelFlingAnimations can stop and drop both axes together.
     */
    private var horizontalFlingAnimation: FlingAnimation? = null
    private var verticalFlingAnimation: FlingAnimation? = null
    /**
     * Gap between the card's position and the raw touch point, stored on ACTION_DOWN so that
     * ACTION_MOVE moves the card by the finger's travel without jumping it under the finger.
     */
    private var touchOffsetX: Float = 0f
    private var touchOffsetY: Float = 0f
    /**
     * Set once the minimized card is dragged; it keeps guideTimer from hiding the guide and makes
     * ACTION_UP snap the card to an edge.
     */
    private var guideMoved: Boolean = false

    var SLIDE_TOP: Float = 0f
        private set
    var dragView: View? = null
    var cardView: CardView? = null
    var guideView: View? = null
    var webView: View? = null
    var layoutLogo: View? = null
    var COMPLETE_MAXIMIZE: Float = 0f
        private set
    var viewDragHelper: ViewDragHelper? = null
    var transformer: FloatingDragLayout? = null
    var isMinimized = false
    /**
     * Cleared on ACTION_DOWN and set on ACTION_UP, so updateMinimizedState and settleByVelocity
     * change the minimized state only after the finger lifts, never mid-drag.
     */
    var checkUserTouching: Boolean = false

    /**
     * Kept true only while ViewDragHelper reports a live drag; onTouchEvent uses it to keep
     * feeding a drag that has already started, even below the drag strip.
     */
    var draggingState: Boolean = false
    /**
     * While true, full-screen touches are not handled here at all, so they reach the child views
     * untouched.
     */
    var storeOpenState: Boolean = false
    private val countdownMillis: Long = 3000
    private val tickIntervalMillis: Long = 1000

    /**
     * Three-second one-shot timer; the ticks do nothing and only onFinish matters.
     */
    private val guideTimer = object : CountDownTimer(countdownMillis, tickIntervalMillis) {
        override fun onTick(p0: Long) {
        }

        // Hides the guide after the timeout, unless the user has dragged the card meanwhile.
        override fun onFinish() {
            if (!guideMoved) {
                guideView!!.visibility = INVISIBLE
            }
        }

    }

    val SLIDE_BOTTOM: Float = 1f //딱 최소화되는 값
    val SENSITIVITY: Float = 1f //드래그 민감도
    val INVALID_POINTER = -1
    /**
     * Holds the pointer id read on ACTION_DOWN; while it is INVALID_POINTER, onTouchEvent handles
     * nothing.
     */
    var activePointerId: Int = INVALID_POINTER
    val COMPLETE_MINIMIZE: Float = 1f //세로 기준 잘가야애니메이션 나오는값
    val CORNER_RADIUS_NONE: Float = DensityUtils.dpToPx(context, 0).toFloat()
    /**
     * Rounded corners are used while the card is being dragged or is minimized, and square corners
     * when it is back at full screen.
     */
    val CORNER_RADIUS_EXIST: Float = DensityUtils.dpToPx(context, 10).toFloat()

    /**
     * The only callback handed to ViewDragHelper in createDragHelper.
     */
    val dragHelperCallback: ViewDragCallback = ViewDragCallback()
    private val settleDurationMs = 100L
    private val scaleFactor = 1f
    /**
     * Inset kept between the card and the layout edges when animateToEdge snaps it.
     */
    private val edgeMargin: Float = DensityUtils.dpToPx(context, 10).toFloat()

    /**
     * The order matters: views must be bound before the transformer is built around dragView, and
     * the transformer must exist before any drag offset is read.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
        createTransformer()
        createDragHelper()
    }

    /**
     * Turns ViewDragHelper events into state changes: offsets drive visuals while the card is
     * dragged, and the release velocity picks the settle target.
     */
    inner class ViewDragCallback : ViewDragHelper.Callback() {
        val Y_MIN_VELOCITY: Float = 1000f

        /**
         * Runs on every move of dragView, both during a finger drag and during a smoothSlideViewTo
         * settle, so the visuals follow the animation frame by frame.
         */
        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // Full-screen drag: the background fades, the card shrinks, and updateMinimizedState
            // checks whether offset 1 was reached after release.
            if (!isMinimized) {
                cardView!!.radius = CORNER_RADIUS_EXIST
                if (top > 10) {
                    logoViewFadeAnimation(true)
                }
                changeDragViewViewAlpha()
                changeDragViewScale()
                changeDragViewPosition(false)
                updateMinimizedState()
            } else if (isMinimized) {
                logoViewFadeAnimation(true)
                changeDragViewScale()
                changeDragViewPosition(true)
                if (verticalDragOffset == COMPLETE_MAXIMIZE) {
                    isMinimized = false
                    LiveCommerceState.getInstance().setMinimized(isMinimized)
                    cardView!!.radius = CORNER_RADIUS_NONE
                    logoViewFadeAnimation(false)
                    setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        }

        /**
         * Release hands the vertical velocity to settleByVelocity, which starts the settle
         * animation.
         */
        override fun onViewReleased(releasedChild: View, xVel: Float, yVel: Float) {
            super.onViewReleased(releasedChild, xVel, yVel)
            settleByVelocity(yVel)
        }

        /**
         * ViewDragHelper's STATE_DRAGGING is 1, so this is true only during an active drag; it is
         * false when idle or settling.
         */
        override fun onViewDragStateChanged(state: Int) {
            draggingState = state == 1
        }

        /**
         * Only dragView can be captured; touches on any other child never start a drag.
         */
        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            return view == dragView
        }

        /**
         * While minimized, the top is pinned to the bottom stop. Otherwise the top is kept between
         * paddingTop and the bottom stop less dragView's bottom padding.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return when (isMinimized) {
                // height minus minHeightPlusMargin equals verticalDragRange, so this is the top at
                // offset 1.
                true -> height - getDraggedViewHeightPlusMarginTop()
                else -> {
                    val topBound = paddingTop
                    val maxY = height - getDraggedViewHeightPlusMarginTop() - dragView!!.paddingBottom
                    min(max(top, topBound), maxY)
                }
            }
        }

        /**
         * A fast vertical fling decides the target by direction. Slower releases use the
         * transformer's above-the-middle test. Downward targets apply only when checkUserTouching
         * is set.
         */
        fun settleByVelocity(yVel: Float) {
            when {
                // For example, yVel -1500 maximizes, and yVel 1500 minimizes. At yVel 400, the
                // card's position decides.
                yVel < 0 && yVel <= -Y_MIN_VELOCITY -> maximize()
                yVel > 0 && yVel >= Y_MIN_VELOCITY -> {
                    if (checkUserTouching) minimize()
                }
                else -> {
                    when (isDragViewAboveTheMiddle()) {
                        true -> maximize()
                        else -> {
                            if (checkUserTouching) minimize()
                        }
                    }
                }
            }

        }
    }

    /**
     * Vertical travel in pixels between the top and the minimized stop. For example, height 2000
     * and minHeightPlusMargin 400 give 1600.
     */
    private val verticalDragRange: Float
        get() = (height - transformer!!.minHeightPlusMargin).toFloat()
    /**
     * Maps dragView's top to 0 at the top and 1 at the minimized stop. With range 1600, a top of
     * 800 gives 0.5.
     */
    private val verticalDragOffset: Float
        get() {
            return (dragView!!.top / verticalDragRange)
        }

    /**
     * Feeds the gesture callbacks below; it is driven only in the minimized branch of
     * onTouchEvent.
     */
    private val gestureDetector: GestureDetector = GestureDetector(this)
    /**
     * Consumes scrolls without acting on them, because the minimized card is moved directly in
     * onTouchEvent.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    /**
     * Flings the minimized card on both axes at once. Normally the fling is bounded inside the
     * margins and ends by snapping to an edge. A fling pushed against the edge the card already
     * touches is allowed past it, so the end listener can close the screen.
     */
    override fun onFling(
        e0: MotionEvent?,
        e1: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // endX and endY are the largest x and y that keep the card fully inside the layout.
        if (e0 != null && e1 != null) {
            val endX = width - dragView!!.width
            val endY = height - dragView!!.height
            var horizontalOnAnimationEndListener: OnAnimationEndListener? =
                horizontalSettleEnd
            var verticalOnAnimationEndListener: OnAnimationEndListener? =
                verticalSettleEnd
            // These become the TRANSLATION bounds [-minX, maxX] and [-minY, maxY]. For example,
            // width 1080, card width 300 and marginRight 30 give a horizontal range of [-750, 30].
            var minX = (endX.toFloat() - transformer!!.marginRight)
            var minY = (endY.toFloat() - transformer!!.marginBottom)
            var maxX = transformer!!.marginRight.toFloat()
            var maxY = transformer!!.marginBottom.toFloat()
            val distanceX = abs(e0.rawX - e1.rawX)
            val distanceY = abs(e0.rawY - e1.rawY)

            // A lower friction slows the fling less, so 0.3 carries an edge fling farther than the
            // usual 0.9.
            var friction = 0.9f
            // Flinging against an edge lets the view leave the screen so it can be closed
            var isAtEdge = true

            // The first matching case wins. Each edge case uses the edge listener on the moving
            // axis and no listener on the other axis, so only that axis decides whether to close.
            when {
                velocityX < 0 && dragView!!.x <= 0.0f -> {
                    horizontalOnAnimationEndListener = horizontalEdgeEnd
                    verticalOnAnimationEndListener = null
                    friction = 0.3f
                }

                // The right edge counts only when x equals endX exactly, as set by the clamp in
                // ACTION_MOVE.
                velocityX > 0 && dragView!!.x == (endX.toFloat()) -> {
                    horizontalOnAnimationEndListener = horizontalEdgeEnd
                    verticalOnAnimationEndListener = null
                    friction = 0.3f
                }

                velocityY < 0 && dragView!!.y <= 0.0f -> {
                    horizontalOnAnimationEndListener = null
                    verticalOnAnimationEndListener = verticalEdgeEnd
                    friction = 0.3f
                }

                velocityY > 0 && dragView!!.y == (endY.toFloat()) -> {
                    horizontalOnAnimationEndListener = null
                    verticalOnAnimationEndListener = verticalEdgeEnd
                    friction = 0.3f
                }

                else -> isAtEdge = false
            }

            // With scaleFactor 1, each bound grows by one card size. In the example above, the
            // horizontal range becomes [-1050, 330], which lets the card leave the screen
            // completely.
            if (isAtEdge) {
                minX = (endX + dragView!!.width * scaleFactor) - transformer!!.marginRight
                minY = (endY + dragView!!.height * scaleFactor) - transformer!!.marginBottom
                maxX = transformer!!.marginRight + dragView!!.width * scaleFactor
                maxY = transformer!!.marginBottom + dragView!!.height * scaleFactor
            }

            // Both flings start only if the finger traveled more than 20 px on either axis in raw
            // screen coordinates; shorter flicks start no fling.
            if (distanceX > 20 || distanceY > 20) {
                try {
                    horizontalFlingAnimation = FlingAnimation(this.dragView, DynamicAnimation.TRANSLATION_X)
                    horizontalFlingAnimation!!.addEndListener(horizontalOnAnimationEndListener)
                    horizontalFlingAnimation!!.setStartVelocity(velocityX)
                        .setMinValue(-minX)
                        .setMaxValue(maxX)
                        .setFriction(friction)
                        .setMinimumVisibleChange(12f)
                        .start()

                    verticalFlingAnimation =  FlingAnimation(this.dragView, DynamicAnimation.TRANSLATION_Y)
                    verticalFlingAnimation!!.addEndListener(verticalOnAnimationEndListener)
                    verticalFlingAnimation!!.setStartVelocity(velocityY)
                        .setMinValue(-minY)
                        .setMaxValue(maxY)
                        .setFriction(friction)
                        .setMinimumVisibleChange(12f)
                        .start()
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }

        return true
    }

    /**
     * The listeners are built once and reused, so onFling only has to choose which pair to attach.
     */
    private val horizontalSettleEnd = OnAnimationEndListener { animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float ->
        onHorizontalSettled(this@DraggableLayout, animation, canceled, value, velocity)
    }

    private val horizontalEdgeEnd: OnAnimationEndListener = OnAnimationEndListener { animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float ->
        onHorizontalEdgeEnd(this@DraggableLayout, animation, canceled, value, velocity)
    }

    private val verticalSettleEnd: OnAnimationEndListener = OnAnimationEndListener { animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float ->
        onVerticalSettled(this@DraggableLayout, animation, canceled, value, velocity)
    }

    private val verticalEdgeEnd: OnAnimationEndListener = OnAnimationEndListener { animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float ->
        onVerticalEdgeEnd(this@DraggableLayout, animation, canceled, value, velocity)
    }

    /**
     * After a normal fling ends, both flings are stopped and cleared, so animateToEdge's running
     * check lets the snap go ahead.
     */
    private fun onHorizontalSettled(layout: DraggableLayout, animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        if (!canceled && abs(velocity) > 0.0f && ViewCompat.isAttachedToWindow(layout)) {
            layout.cancelFlingAnimations()
        }
        layout.animateToEdge(true)
    }

    /**
     * Closes the screen when the edge fling was canceled or the layout is detached. Otherwise it
     * closes only if more than half of the card is past the edge. With layout width 1080 and card
     * width 300, x of 930 or more, or -150 or less, closes; anything else snaps back.
     */
    private fun onHorizontalEdgeEnd(layout: DraggableLayout, animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        if (canceled || abs(velocity) < 0.0f || !ViewCompat.isAttachedToWindow(layout)) {
            layout.close()
        } else {
            if (dragView!!.x >= 0.0f) {
                if ((layout.width - dragView!!.width / 2).toFloat() <= dragView!!.x) {
                    layout.close()
                } else {
                    layout.animateToEdge(false)
                }
            } else if ((-(dragView!!.width / 2)).toFloat() >= dragView!!.x) {
                layout.close()
            } else {
                layout.animateToEdge(false)
            }
        }
    }

    private fun onVerticalSettled(layout: DraggableLayout, animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        if (!canceled && abs(velocity) > 0.0f && ViewCompat.isAttachedToWindow(layout)) {
            layout.cancelFlingAnimations()
        }
        layout.animateToEdge(true)
    }

    /**
     * Same rule as the horizontal edge end, applied to y against the layout height and half the
     * card height.
     */
    private fun onVerticalEdgeEnd(layout: DraggableLayout, animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        if (canceled || abs(velocity) < 0.0f || !ViewCompat.isAttachedToWindow(layout)) {
            layout.close()
        } else {
            if (dragView!!.y >= 0.0f) {
                if ((layout.height - dragView!!.height / 2).toFloat() <= dragView!!.y) {
                    layout.close()
                } else {
                    layout.animateToEdge(false)
                }
            } else if ((-(dragView!!.height / 2)).toFloat() >= dragView!!.y) {
                layout.close()
            } else {
                layout.animateToEdge(false)
            }
        }

    }

    override fun onDown(p0: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(p0: MotionEvent?) {

    }

    /**
     * A tap on the minimized card hides the keyboard and settles back to offset 0; taps at full
     * screen do nothing here.
     */
    override fun onSingleTapUp(p0: MotionEvent?): Boolean {

        if (isMinimized) {
            transformer!!.isFirst = true
            KeyboardUtils.hide(SsgApplication.sActivityContext)
            maximize()
        }

        return true
    }

    override fun onLongPress(p0: MotionEvent?) {
        return
    }

    fun changeDragViewPosition(isFlag: Boolean) {
        transformer!!.updatePosition(verticalDragOffset, isFlag)
    }

    fun changeDragViewScale() {
        transformer!!.updateScale(verticalDragOffset)
    }

    /**
     * Alpha falls linearly with the offset. Offset 0 gives 255 (opaque black), 0.5 gives 128, and
     * 1 gives 0.
     */
    fun changeDragViewViewAlpha() {
        val mAlphaColor = 255 - (255 * verticalDragOffset).toInt()
        setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        background.alpha = mAlphaColor
    }

    /**
     * Closing is handed to the current web view fragment's back handling; if there is no instance,
     * nothing happens.
     */
    fun close(){
        LiveCommerceWebViewFragment.getInstance()?.onBackPressed()
    }

    /**
     * ViewDragHelper settles step by step, so each frame must be invalidated until
     * continueSettling reports the slide is done.
     */
    override fun computeScroll() {
        if (viewDragHelper!!.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun getDraggedViewHeightPlusMarginTop(): Int {
        return transformer!!.minHeightPlusMargin
    }

    /**
     * Commits the state change once a drag or settle lands exactly on offset 1 or 0 after the
     * finger lifted. Minimizing also recenters the card vertically and shows the guide beside it.
     */
    fun updateMinimizedState() {
        if (verticalDragOffset == COMPLETE_MINIMIZE && checkUserTouching) {
            isMinimized = true
            LiveCommerceState.getInstance().setMinimized(isMinimized)
            logoViewFadeAnimation(false)
            // Despite its name, this is the y that centers the card vertically in the layout.
            val endPositionX = height / 2f - (dragView!!.height / 2f)

            dragView!!
                .animate()
                .y(endPositionX)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // ViewPropertyAnimator keeps its listener across later animate() calls, so
                        // it is cleared here to stop later snaps from re-running this block.
                        dragView!!.animate().setListener(null)
                        guideView!!.x = dragView!!.x - guideView!!.measuredWidth - DensityUtils.dpToPx(context, 5)
                        guideView!!.y = dragView!!.y + ((dragView!!.height / 2f) - (guideView!!.measuredHeight / 2f))

                        // The guide is shown automatically only while this preference is set, and
                        // it is cleared right away, so it appears on the first minimize only.
                        if (SsgPrefs.ssgLiveMiniGuide) {
                            SsgPrefs.ssgLiveMiniGuide = false
                            guideView!!.visibility = VISIBLE
                            guideTimer.start()
                        }

                        // Offset 1 is not 0, so this resumes the top fragment underneath the card.
                        notifyFragmentSlide(SLIDE_BOTTOM)
                    }
                })
                .setDuration(100)
                .start()
        } else if (verticalDragOffset == COMPLETE_MAXIMIZE && checkUserTouching) {
            // Reached when a drag lands exactly at the top after release; the card goes back to
            // square corners, and the logo fades out once the page has loaded.
            isMinimized = false
            LiveCommerceState.getInstance().setMinimized(isMinimized)
            cardView!!.radius = CORNER_RADIUS_NONE
            if (checkUserTouching) logoViewFadeAnimation(false)

        }
    }

    /**
     * Must run before ViewDragHelper gets the same event, so that checkUserTouching is already
     * true when onViewReleased calls settleByVelocity.
     */
    fun handleTouchAction(event: MotionEvent){
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                checkUserTouching = false
            }
            MotionEvent.ACTION_UP -> {
                // The finger has lifted, so a drag that ended exactly at a stop commits now
                // instead of waiting for a settle.
                checkUserTouching = true
                updateMinimizedState()
            }
        }
    }

    /**
     * Each child is looked up by id; a missing id leaves its field null, and the !! reads
     * elsewhere then throw.
     */
    fun bindViews() {
        dragView = findViewById(ViewIds.dragView)
        cardView = findViewById(ViewIds.cardView)
        guideView = findViewById(ViewIds.tvGuide)
        webView = findViewById(ViewIds.webview)
        layoutLogo = findViewById(ViewIds.layoutLogo)
    }

    /**
     * The transformer wraps dragView, so bindViews must run first.
     */
    fun createTransformer() {
        transformer = FloatingDragLayout(context, this, dragView!!)
    }

    fun createDragHelper() {
        val callback = ViewDragCallback()
        viewDragHelper = ViewDragHelper.create(this, SENSITIVITY, dragHelperCallback)
    }

    /**
     * Delegates to the transformer's above-the-middle test, which settleByVelocity uses for slow
     * releases.
     */
    fun isDragViewAboveTheMiddle(): Boolean {
        return transformer!!.isAboveTheMiddle
    }

    /**
     * True when the card's top edge is above the bottom of this layout; it is false if dragView is
     * unbound.
     */
    fun isDragViewMinimizeSize(): Boolean {
        return dragView != null && dragView!!.y < height
    }

    fun isDragViewAtTop(): Boolean {
        return transformer!!.isViewAtTop
    }

    /**
     * Compares in screen coordinates: the layout's screen origin is added to the local touch
     * point, and the point is tested against the view's half-open screen box.
     */
    fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        val parentLocation = IntArray(2)
        this.getLocationOnScreen(parentLocation)
        // For example, a layout at screen (0, 100) and a local touch (50, 20) give the screen
        // point (50, 120).
        val absoluteX = parentLocation[0] + x
        val absoluteY = parentLocation[1] + y
        return absoluteX >= viewLocation[0] && absoluteX < viewLocation[0] + view.width
                && absoluteY >= viewLocation[1] && absoluteY < viewLocation[1] + view.height
    }

    /**
     * Runs only when no fragment sits in the always-on-top area. Offset 0 pauses the top basic
     * fragment, and any other offset resumes it. The cast throws if that fragment does not
     * implement FragmentLifecycleListener.
     */
    fun notifyFragmentSlide(slideOffset: Float) {
        if(FragmentStackManager2.getTopFragmentAtAlwaysOnTopArea(SsgApplication.sActivityContext) == null) {
            FragmentStackManager2.getTopFragmentAtBasicArea(SsgApplication.sActivityContext)?.let {
                // The compare is exact, so only SLIDE_TOP pauses.
                when (slideOffset) {
                    0f -> (it as FragmentStackManager.FragmentLifecycleListener).onPauseFragment()
                    else -> (it as FragmentStackManager.FragmentLifecycleListener).onResumeFragment()
                }
            }
        }
    }

    fun logoViewFadeAnimation(isVisible: Boolean) {
        // This parses as (visible == VISIBLE) == isVisible, so it returns when the logo already
        // has the requested state and, when shown, is fully opaque.
        if (layoutLogo!!.visibility == VISIBLE == isVisible && (!isVisible || layoutLogo!!.alpha == 1f)) return
        // Hiding animates alpha to 0 and then sets GONE. Before the page has finished loading, a
        // hide request falls to the else branch and shows the logo instead.
        if (!isVisible && LiveCommerceWebViewFragment.getInstance()?.isPageLoadFinished == true) {
            layoutLogo!!.animate().alpha(0f).setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        layoutLogo!!.visibility = GONE
                    }
                })
        } else {
            // Dropping the listener and canceling first stops a fade still in progress from
            // setting GONE after the logo is shown.
            layoutLogo!!.animate().setListener(null).cancel()
            layoutLogo!!.alpha = 1f
            layoutLogo!!.visibility = VISIBLE
        }
    }

    /**
     * Snaps the minimized card to the nearer side, inset by edgeMargin. Vertically it moves only
     * if the card sits inside the top or bottom margin. With checkAnimation set, it does nothing
     * while either fling runs.
     */
    fun animateToEdge(checkAnimation: Boolean) {
        if (checkAnimation
            && ((horizontalFlingAnimation != null && horizontalFlingAnimation!!.isRunning)
                    || (verticalFlingAnimation != null && verticalFlingAnimation!!.isRunning))
        ) return

        // For example, width 1080, card width 300 and margin 30 give a center of 540. A card at x
        // 600 has its center at 750, which is at or right of 540, so it goes to x 750.
        val deviceCenter = width/2
        val droppedCenterX = dragView!!.x + dragView!!.width/2
        val endX = edgeMargin
        val startX = (width - dragView!!.width).toFloat() - (edgeMargin)
        val endY = edgeMargin
        val startY = height - (dragView!!.height) - (edgeMargin)

        if (droppedCenterX >= deviceCenter) {
            dragView!!.animate().x(startX).setDuration(settleDurationMs).start()
        } else {
            dragView!!.animate().x(endX).setDuration(settleDurationMs).start()
        }
        when {
            // y is changed only when the card lies outside the margin band; anywhere between the
            // bands it stays where it was dropped.
            dragView!!.y < edgeMargin -> {
                dragView!!.animate().y(endY).setDuration(settleDurationMs).start()
            }
            dragView!!.y > startY -> {
                dragView!!.animate().y(startY).setDuration(settleDurationMs).start()
            }
        }
    }

    fun maximize() {
        settleToOffset(SLIDE_TOP)
    }

    fun minimize() {
        settleToOffset(SLIDE_BOTTOM)
    }

    /**
     * Slides dragView toward the target offset through ViewDragHelper, then lets computeScroll
     * drive the frames. Returns false and notifies no fragment when smoothSlideViewTo has nothing
     * to move.
     */
    fun settleToOffset(slideOffset: Float): Boolean {
        val topBound = paddingTop
        // Offset 0 targets (0, paddingTop). Offset 1 targets x = width - minWidthPlusMarginRight
        // and y = paddingTop + verticalDragRange.
        val x = ((width - transformer!!.minWidthPlusMarginRight) * slideOffset).toInt()
        val y = (topBound + verticalDragRange * slideOffset).toInt()

        if (viewDragHelper!!.smoothSlideViewTo(dragView!!, x, y)) {
            ViewCompat.postInvalidateOnAnimation(this)
            notifyFragmentSlide(slideOffset)
            return true
        }

        return false
    }

    /**
     * Clearing the references after cancel makes animateToEdge's running check pass afterwards.
     */
    fun cancelFlingAnimations() {
        horizontalFlingAnimation?.cancel()
        horizontalFlingAnimation = null
        verticalFlingAnimation?.cancel()
        verticalFlingAnimation = null
    }

    /**
     * Runs the same handling while intercepting, so touches inside dragView are taken from the
     * children, and outside touches are passed on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return onTouchEvent(ev)
    }

    /**
     * The result is whether the touch fell inside dragView; the drag and fling handling runs
     * before that is returned.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action: Int = ev.actionMasked

        if ((action and 0xff) == MotionEvent.ACTION_DOWN) {
            activePointerId = ev.getPointerId(action)
        }

        if (activePointerId == INVALID_POINTER) {
            return false
        }

        // Computed before any branch, so the return value reflects where the card was when the
        // event arrived.
        val isDragViewTouched = isPointInView(dragView!!, ev.x.toInt(), ev.y.toInt())

        if (!isMinimized) {
            // While the keyboard is open, full-screen touches go straight to the children.
            if (KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)) return false
            if (storeOpenState) {
                return false
            }
            // Unless a drag is already under way, only touches whose raw screen y is within the
            // top two thirds of dragView's height reach the drag helper. For a card 1800 px tall,
            // touches below y 1200 pass through.
            if (!this.draggingState && ev.rawY > this.dragView!!.height - (this.dragView!!.height / 3f)) {
                return false
            }
            handleTouchAction(ev)
            viewDragHelper!!.processTouchEvent(ev)
            // The event is also sent to dragView, so its content keeps getting touches while the
            // helper tracks the drag.
            dragView!!.dispatchTouchEvent(ev)
        } else {
            val endX = width - dragView!!.width
            val endY = height - dragView!!.height

            val deviceCenter = width/2
            val droppedCenterX = dragView!!.x + dragView!!.width/2

            // Sent to the detector first, so taps and flings are recognized alongside the manual
            // move below.
            gestureDetector.onTouchEvent(ev)

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchOffsetX = dragView!!.x - ev.rawX
                    touchOffsetY = dragView!!.y - ev.rawY
                    if (isDragViewTouched) guideView!!.visibility = VISIBLE
                    guideMoved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Each axis is clamped to [0, end], so the card never leaves the layout while
                    // dragged.
                    val newX: Float = max(0f, ev.rawX + touchOffsetX)
                    val minX = min(endX.toFloat(), newX)
                    dragView!!.x = minX
                    val newY: Float = max(0f, ev.rawY + touchOffsetY)
                    val minY = min(endY.toFloat(), newY)
                    dragView!!.y = minY

                    // droppedCenterX was read before this move. The guide sits 5dp beside the
                    // card, on whichever side faces the layout center, and its background is
                    // chosen for that side.
                    when(droppedCenterX >= deviceCenter) {
                        true -> {
                            guideView!!.x = dragView!!.x - guideView!!.measuredWidth - DensityUtils.dpToPx(context, 5)
                            guideView!!.y = dragView!!.y + ((dragView!!.height / 2f) - (guideView!!.measuredHeight / 2f))
                            guideView!!.setBackgroundResource(DrawableRes2.guide_bg_l_and)
                        }
                        false -> {
                            guideView!!.x = dragView!!.x + dragView!!.width + DensityUtils.dpToPx(context, 5)
                            guideView!!.y = dragView!!.y + ((dragView!!.height / 2f) - (guideView!!.measuredHeight / 2f))
                            guideView!!.setBackgroundResource(DrawableRes2.guide_bg_r_and)
                        }
                    }

                    guideView!!.setPadding(DensityUtils.dpToPx(context, 12),0, DensityUtils.dpToPx(context, 12),0)
                    guideMoved = true
                }

                MotionEvent.ACTION_UP -> {
                    // The card snaps to an edge only if it was dragged; in every case the guide
                    // hides on release.
                    if (guideMoved) animateToEdge(true)
                    guideView!!.visibility = INVISIBLE
                }
            }
        }
        return isDragViewTouched
    }

}
