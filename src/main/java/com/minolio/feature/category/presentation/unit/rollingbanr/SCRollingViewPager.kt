/*
 * Wraps a ViewPager2 in a FrameLayout and advances it by one page on a timer. startRolling posts a
 * delayed MSG_SLIDE to RollingHandler, which calls onClickNext. onClickNext moves one page, either
 * with an animated fake drag or with a direct setCurrentItem. When the pager's scroll state
 * returns to idle, the page callback calls startRolling again, so each slide schedules the next
 * one. rollingState is shared by all entry points: STOP persists until onClickStartRolling clears
 * it. Page events reach outside listeners through PageChangeDispatcher, with positions mapped by
 * the adapter's getRealPosition.
 */
package com.minolio.feature.category.presentation.unit.rollingbanr

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.minolio.feature.category.presentation.avp.SCAbstractRollingViewPagerAdapter
import java.lang.ref.WeakReference
import unnamed.BridgeCallback
import unnamed.MallUtil
import unnamed.PageChangeDispatcher
import unnamed.ViewPagerHelper as RecyclerViewUtils
import kr.co.minolio.R

class SCRollingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    enum class RollingState {
        PLAY,
        PAUSE,
        STOP
    }

    val viewPager: ViewPager2
    private val pageChangeDispatcher: PageChangeDispatcher = PageChangeDispatcher()
    private var handler: RollingHandler
    private var rollingStatusChangeListener: RollingStatusChangeListener? = null
    /**
     * Delay in milliseconds between slides; startRolling uses it when no delay is passed.
     */
    private var rollingInterval: Long = 3000
    /**
     * The setter only recomputes rollingState. It does not start or cancel pending slides.
     */
    var rollingMode = ROLLING_NONE
        set(mode) {
            field = mode
            updateRollingState()
        }
    /**
     * STOP is set only by onClickStopRolling. pauseRolling keeps it, and startRolling refuses to
     * schedule while it holds.
     */
    private var rollingState: RollingState = RollingState.PLAY
    /**
     * 0 means rollOnce jumps with setCurrentItem. A positive value is the fake-drag animation
     * length in milliseconds.
     */
    private var rollingDuration: Long = 0L
    private var fakeDragAnimator: ValueAnimator? = null
    var isUserInputEnabled: Boolean
        get() = viewPager.isUserInputEnabled
        set(enabled) {
            viewPager.isUserInputEnabled = enabled
        }
    private var useInfiniteScroll = false
    private var bridgeCallback: BridgeCallback? = null

    /**
     * Holds the pager only weakly, so a queued delayed message does not keep a detached view
     * alive.
     */
    class RollingHandler(rvp: SCRollingViewPager) : Handler(Looper.getMainLooper()) {
        val weakVp: WeakReference<SCRollingViewPager>

        override fun handleMessage(msg: Message) {
            val vp: SCRollingViewPager = weakVp.get() ?: return
            // Child 0 is the ViewPager2 added in init. The slide is posted to it rather than run
            // inside handleMessage.
            val rootView = vp.getChildAt(0)
            rootView.post { vp.onClickNext() }
        }

        init {
            weakVp = WeakReference(rvp)
        }
    }

    init {
        readAttributes(attrs)
        handler = RollingHandler(this)
        // The inner pager gets the same attributes as this layout.
        viewPager = ViewPager2(context, attrs, defStyleAttr)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Restarting at idle chains the auto-roll. A slide finishes, the pager settles,
                // and the next slide is queued after rollingInterval. A user swipe also ends in
                // idle and restarts the timer.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startRolling()
                }
                pageChangeDispatcher.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageChangeDispatcher.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                pageChangeDispatcher.onPageSelected(getRealPosition(position))
            }
        })
        // -1 is MATCH_PARENT for both width and height.
        addView(viewPager, -1, -1)
    }

    val adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        viewPager.addItemDecoration(decor)
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration, index: Int) {
        viewPager.addItemDecoration(decor, index)
    }

    // Drags the pager by one page with an animation
    private fun animateFakeDrag(isPrev: Boolean) {
        // Cancelling the previous animator runs its onAnimationCancel, which ends that fake drag
        // before a new one begins.
        fakeDragAnimator?.cancel()
        // Vertical pagers drag by the full height. Horizontal pagers drag by the width minus
        // horizontal padding, which is one page width when setPaddingHorizontal is used.
        val pixelsToDrag = viewPager.height
        val animator = ValueAnimator.ofInt(0, if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL
        ) pixelsToDrag
        else viewPager.width - viewPager.paddingLeft - viewPager.paddingRight)
        // Holds the last animated value so that each frame drags only the difference. For example,
        // values 0, 120, 300 drag by 120 and then by 180.
        val previousValue = intArrayOf(0)
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val currentValue = (valueAnimator.animatedValue as Int)
            var currentPxToDrag = (currentValue - previousValue[0]).toFloat()
            if (isPrev) currentPxToDrag *= -1f
            // A negative fakeDragBy moves toward the next page. isPrev flips the sign to move
            // back.
            viewPager.fakeDragBy(-currentPxToDrag)
            previousValue[0] = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                viewPager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator?) {
                viewPager.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator?) {
                viewPager.endFakeDrag()
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = rollingDuration
        fakeDragAnimator = animator
        animator.start()
    }

    /**
     * Only removes the pending slide. rollingState is left unchanged, so isPlaying can still
     * return true.
     */
    fun clearRollingMessages() {
        handler.removeMessages(MSG_SLIDE)
    }

    fun getItemDecorationAt(index: Int): RecyclerView.ItemDecoration {
        return viewPager.getItemDecorationAt(index)
    }

    val itemDecorationCount: Int
        get() = viewPager.itemDecorationCount

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.run {
            val a = context.obtainStyledAttributes(this, R.styleable.RollingViewPager)
            useInfiniteScroll = a.getBoolean(R.styleable.RollingViewPager_rvp_useInfiniteScroll, false)
            // With attributes present, the mode defaults to ROLLING_AUTO. Without them,
            // rollingMode stays ROLLING_NONE and nothing rolls.
            rollingMode = a.getInt(R.styleable.RollingViewPager_rvp_rollingMode, ROLLING_AUTO)
            rollingInterval = a.getInt(R.styleable.RollingViewPager_rvp_rollingInterval, DEFAULT_ROLL_INTERVAL)
                .toLong()
            a.recycle()
        }
        updateRollingState()
    }

    /**
     * ROLLING_AUTO (same as ROLLING_SINGLE) rolls forward until the last item. Other modes need
     * room to go back. With 5 items in ROLLING_AUTO, currentItem 4 returns false and rolling
     * stops.
     */
    private fun canRoll(): Boolean {
        val adapter = viewPager.adapter ?: return false
        return if (rollingMode == ROLLING_AUTO) {
            viewPager.currentItem < adapter.itemCount - 1
        } else {
            viewPager.currentItem > 0
        }
    }

    private fun rollOnce(isPrev: Boolean) {
        if (rollingDuration > 0L) {
            animateFakeDrag(isPrev)
        } else if (isPrev) {
            viewPager.currentItem = viewPager.currentItem - 1
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    private fun updateRollingState() {
        rollingState = if (rollingMode == ROLLING_NONE) {
            RollingState.PAUSE
        } else {
            RollingState.PLAY
        }
    }

    /**
     * The adapter gets a reference back to this view. It is then reset to position 0 without
     * animation, which also schedules rolling.
     */
    fun <T : SCAbstractRollingViewPagerAdapter<*, *>?> setAdapter(adapter: T, bridgeCallback: BridgeCallback?) {
        this.bridgeCallback = bridgeCallback
        if (adapter != null) {
            adapter.reference = this
            viewPager.adapter = adapter
            setCurrentItem(0, false)
        } else {
            viewPager.adapter = null
        }
    }

    override fun setClipChildren(clipChildren: Boolean) {
        super.setClipChildren(clipChildren)
        viewPager.clipChildren = clipChildren
    }

    override fun setClipToPadding(clipToPadding: Boolean) {
        super.setClipToPadding(clipToPadding)
        viewPager.clipToPadding = clipToPadding
    }

    @JvmOverloads
    fun setCurrentItem(position: Int, smoothScroll: Boolean = true) {
        // Pausing first drops any slide queued for the old position.
        pauseRolling()
        if (useInfiniteScroll) {
            // Positions are counted from the middle of the item range
            val startPosition = (adapter?.itemCount ?: 100000) / 2
            viewPager.setCurrentItem(startPosition + position, smoothScroll)
        } else {
            viewPager.setCurrentItem(position, smoothScroll)
        }
        // Rolling starts only once laid out. Otherwise a one-shot layout listener removes itself
        // and starts rolling after the first layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (startRolling()) {
                if (rollingStatusChangeListener != null) {
                    rollingStatusChangeListener!!.onStartRolling()
                }
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    if (startRolling()) {
                        if (rollingStatusChangeListener != null) {
                            rollingStatusChangeListener!!.onStartRolling()
                        }
                    }
                }
            })
        }
    }

    fun getCurrentHolder(): RecyclerView.ViewHolder? {
        return RecyclerViewUtils.getChildAtForRecyclerView(viewPager)
    }

    fun getCurrentItem(): Int {
        return viewPager.currentItem
    }

    fun getSpecificHolder(position: Int): RecyclerView.ViewHolder? {
        return RecyclerViewUtils.getChildAtForRecyclerView(viewPager, position)
    }

    val realCurrentItem: Int
        get() = getRealPosition(viewPager.currentItem)

    /**
     * Casts the current adapter to SCAbstractRollingViewPagerAdapter, so position mapping relies
     * on an adapter set through setAdapter.
     */
    fun getRealPosition(position: Int): Int {
        return (viewPager.adapter as SCAbstractRollingViewPagerAdapter<*, *>).getRealPosition(position)
    }

    fun getUseInfiniteScroll(): Boolean {
        return useInfiniteScroll
    }

    fun setOffscreenPageLimit(limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    fun setOrientationVertical() {
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    fun setPaddingHorizontal(padding: Int) {
        viewPager.setPadding(padding, 0, padding, 0)
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(transformer)
    }

    fun invalidateItemDecorations() {
        viewPager.invalidateItemDecorations()
    }

    @JvmOverloads
    fun startRolling(delay: Long = rollingInterval): Boolean {
        // Clearing MSG_SLIDE first keeps at most one slide pending. It also moves a non-STOP state
        // to PAUSE, so a refused start leaves the state paused.
        pauseRolling()
        // All of these must hold: the hosting fragment is resumed, a rolling mode is set, canRoll
        // allows a move, and rolling has not been stopped.
        if (MallUtil.isFragmentResumed(bridgeCallback) && rollingMode != ROLLING_NONE && canRoll() && rollingState != RollingState.STOP) {
            handler.sendEmptyMessageDelayed(MSG_SLIDE, delay)
            val success = true
            if (success) {
                rollingState = RollingState.PLAY
            }
            return success
        }
        return false
    }

    fun isPlaying(): Boolean {
        return rollingState == RollingState.PLAY
    }

    /**
     * STOP survives a pause, so a later startRolling stays blocked. Any fake drag in progress is
     * ended so the pager can settle.
     */
    private fun pauseRolling() {
        if (rollingState != RollingState.STOP) {
            rollingState = RollingState.PAUSE
        }
        handler.removeMessages(MSG_SLIDE)
        if (viewPager.isFakeDragging) viewPager.endFakeDrag()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the restart if a slide is already queued, so re-attaching does not reset its
        // delay.
        if (!handler.hasMessages(MSG_SLIDE)) {
            startRolling()
        }
    }

    /**
     * In ROLLING_INFINITE mode, "next" steps back toward item 0. Otherwise it steps forward. Both
     * directions are bounded by the item range. Each move pauses rolling, and the idle callback
     * resumes it.
     */
    fun onClickNext() {
        if (rollingMode == ROLLING_INFINITE) {
            if (viewPager.currentItem > 0) {
                pauseRolling()
                rollOnce(true)
            }
        } else {
            val adapter = viewPager.adapter
            if (adapter != null && viewPager.currentItem < adapter.itemCount - 1) {
                pauseRolling()
                rollOnce(false)
            }
        }
    }

    /**
     * Mirrors onClickNext. ROLLING_INFINITE steps forward, and other modes step back.
     */
    fun onClickPrev() {
        if (rollingMode == ROLLING_INFINITE) {
            val adapter = viewPager.adapter
            if (adapter != null && viewPager.currentItem < adapter.itemCount - 1) {
                pauseRolling()
                rollOnce(false)
            }
        } else {
            if (viewPager.currentItem > 0) {
                pauseRolling()
                rollOnce(true)
            }
        }
    }

    fun onClickStartRolling() {
        // PLAY must be set before startRolling, since a STOP state would make it refuse.
        rollingState = RollingState.PLAY
        if (startRolling()) {
            rollingStatusChangeListener?.onStartRolling()
        }
    }

    fun onClickStopRolling() {
        // STOP is set before pauseRolling so that pauseRolling keeps it instead of writing PAUSE.
        rollingState = RollingState.STOP
        pauseRolling()
        rollingStatusChangeListener?.onStopRolling()
    }

    override fun onDetachedFromWindow() {
        pauseRolling()
        super.onDetachedFromWindow()
    }

    /**
     * Unlike onClickStopRolling, this leaves the state at PAUSE rather than STOP, so onResumeView
     * can restart rolling.
     */
    fun onPauseView() {
        pauseRolling()
        rollingStatusChangeListener?.onStopRolling()
    }

    fun onResumeView() {
        if (startRolling()) {
            rollingStatusChangeListener?.onStartRolling()
        }
    }

    /**
     * Callbacks registered here receive adapter-mapped real positions, not raw pager indices.
     */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        pageChangeDispatcher.addCallback(callback)
    }

    fun removeItemDecoration(decor: RecyclerView.ItemDecoration) {
        viewPager.removeItemDecoration(decor)
    }

    fun removeItemDecorationAt(index: Int) {
        viewPager.removeItemDecorationAt(index)
    }

    /**
     * Applies to the next rollOnce. Zero disables the drag animation.
     */
    fun setRollingDuration(duration: Int) {
        rollingDuration = duration.toLong()
    }

    fun setRollingInterval(interval: Int) {
        rollingInterval = interval.toLong()
    }

    fun setRollingStatusChangeListener(listener: RollingStatusChangeListener) {
        rollingStatusChangeListener = listener
    }

    /**
     * Affects only later setCurrentItem calls.
     */
    fun setUseInfiniteScroll(infiniteScroll: Boolean) {
        useInfiniteScroll = infiniteScroll
    }

    interface RollingStatusChangeListener {
        fun onStartRolling()
        fun onStopRolling()
    }

    companion object {
        private const val MSG_SLIDE = 0
        const val ROLLING_NONE = 0
        const val ROLLING_SINGLE = 1
        const val ROLLING_INFINITE = 2
        /**
         * ROLLING_AUTO is an alias of ROLLING_SINGLE, so canRoll's forward check covers both.
         */
        const val ROLLING_AUTO = ROLLING_SINGLE
        const val DEFAULT_ROLL_INTERVAL = 3000
    }
}
