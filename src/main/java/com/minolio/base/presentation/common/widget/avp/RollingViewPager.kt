/*
 * Wraps a ViewPager2 built in init and turns it into an auto-advancing pager. scheduleRolling
 * posts message 0 to a main-looper handler after a delay, and the handler posts onClickNext onto
 * the pager. onClickNext moves one page, either by setCurrentItem or by an animated fake drag.
 * When the pager's scroll state returns to idle, restartRolling schedules the next step, so
 * stepping continues until a bound is reached, the mode is stopped, or scheduling conditions fail.
 * Page callbacks are re-sent through pageChangeDispatcher with positions mapped by the adapter's
 * getRealPosition. cancelRolling removes the pending message and ends any fake drag; it runs
 * before manual moves, on stop and on detach.
 */
package com.minolio.base.presentation.common.widget.avp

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
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import unnamed.AbstractRollingViewPagerAdapter
import unnamed.BridgeCallback
import unnamed.NetworkBoundHolder
import unnamed.NetworkSettingsManager as NetworkSettings
import unnamed.PageChangeDispatcher
import unnamed.ViewPagerHelper as RecyclerViewUtils
import kr.co.minolio.R

/**
 * 수평, 수직 롤링 지원
 * 자동넘김 추가
 * 각 전환시 delay 값 지정 가능
 *
 * 롤링 되는 아템 수가 1개 일 때에는 롤링 되지 않음.
 */
class RollingViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the view only weakly, so a delayed message does not keep it alive. If the view is gone
     * when the message arrives, nothing happens. The message contents are ignored.
     */
    class RollingHandler(rvp: RollingViewPager) :
        Handler(Looper.getMainLooper()) {
        val weakVp: WeakReference<RollingViewPager> = WeakReference(rvp)
        var bridgeCallback: BridgeCallback? = null

        override fun handleMessage(msg: Message) {
            weakVp.get()?.let {
                // Child 0 is the ViewPager2 added in init.
                it.getChildAt(0).post {
                    // 다음 전환
                    it.onClickNext()
                }
            }
        }
    }

    private val handler: RollingHandler

    private val viewPager: ViewPager2

    private val pageChangeDispatcher = PageChangeDispatcher()

    // Rolling 동작 모드(정방향, 역방향, 멈춤)
    var rollingMode = ROLLING_MODE_STOP
        set(value) {
            field = value
            currentRollingMode = value
        }

    // 현재 동작 모드
    var currentRollingMode = rollingMode
        private set

    // Infinite scroll 적용 여부
    var useInfiniteScroll = false

    // slide 전환 간격
    private var rollingInterval: Long = 3 * 1000

    // slide animation 속도
    var duration: Long = 0

    /**
     * Kept so that a new slide animation can cancel one still running.
     */
    private var scrollAnimator: ValueAnimator? = null

    // slide status(start, stop)에 대한 처리
    private var statusListener: RollingStatusListener? = null

    var bridgeCallback: BridgeCallback? = null
        set(value) {
            handler.bridgeCallback = value
            field = value
        }

    init {
        // This runs before handler is assigned, which works because readAttributes only writes
        // plain fields and rollingMode's setter does not touch the handler.
        readAttributes(attrs)
        handler = RollingHandler(this)

        viewPager = ViewPager2(context, attrs, defStyleAttr)

        // 내부 RecyclerView 의 nested scrolling 비활성화
        val recycler = viewPager.children.firstOrNull { it is RecyclerView }
        // Disabling this keeps the inner list's scrolls from being passed to nested-scrolling
        // parents.
        recycler?.isNestedScrollingEnabled = false

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Every settle, whether from an automatic step or a user swipe, schedules the next
                // step after rollingInterval, replacing any pending one.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    restartRolling()
                }
                pageChangeDispatcher.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Positions are mapped through getRealPosition, so the attached adapter must be an
                // AbstractRollingViewPagerAdapter.
                pageChangeDispatcher.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                pageChangeDispatcher.onPageSelected(getRealPosition(position))
            }
        })
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * ViewPager에 ItemDecoration 적용
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        viewPager.addItemDecoration(decor)
    }

    private fun animateScroll(backward: Boolean) {
        // The animation covers one full page: height when vertical, width otherwise.
        val end =
            if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) viewPager.height else viewPager.width
        scrollAnimator?.cancel()
        val animator = ValueAnimator.ofInt(0, end)

        var previousValue = 0

        animator.addUpdateListener {
            val currentValue = it.animatedValue as Int
            // fakeDragBy is incremental, so only the change since the last frame is passed. With a
            // width of 1080 and frames at 300 and 700, the drags are 300 and then 400 pixels. A
            // negative value drags toward the next page, and a positive value drags toward the
            // previous page.
            val currentPixels = (currentValue - previousValue).toFloat()
            viewPager.fakeDragBy(if (backward) currentPixels else -currentPixels)
            previousValue = currentValue
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // The fake drag opens on start and closes on both end and cancel. Releasing it
                // lets the pager settle and go idle, which triggers restartRolling.
                viewPager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator?) {
                viewPager.endFakeDrag()
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
                viewPager.endFakeDrag()
            }
        })

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        scrollAnimator = animator
        animator.start()
    }

    /**
     * Public entry point to cancelRolling.
     */
    fun clearRollingMessages() {
        cancelRolling()
    }

    /** PropertySets for [R.styleable.RollingViewPager] */
    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.RollingViewPager).apply {
                useInfiniteScroll = getBoolean(R.styleable.RollingViewPager_rvp_useInfiniteScroll, false)
                rollingMode = getInt(R.styleable.RollingViewPager_rvp_rollingMode, ROLLING_MODE_STOP)
                // The interval is read in milliseconds, with a default of 3000.
                rollingInterval = getInt(R.styleable.RollingViewPager_rvp_rollingInterval, 3 * 1000).toLong()
                recycle()
            }
        }
        currentRollingMode = rollingMode
    }

    /**
     * LEFT_RIGHT needs a page after the current one. Every other mode needs a page before it. For
     * example, with 5 items in LEFT_RIGHT, item 4 gives false, so rolling halts at the end.
     * Without an adapter the result is false.
     */
    private fun canScrollInRollingDirection(): Boolean {
        return viewPager.adapter?.run {
            when (currentRollingMode) {
                ROLLING_MODE_LEFT_RIGHT -> {
                    if ((viewPager.currentItem < itemCount - 1)) {
                        return true
                    } else {
                        return false
                    }
                }
                else -> { // 나머지는 모두 리턴
                    return viewPager.currentItem > 0
                }
            }
        } ?: run {
            false
        }
    }

    private fun scrollToAdjacent(backward: Boolean) = when {
        // Any positive duration uses the custom fake-drag animation. A duration of zero lets
        // ViewPager2's own setCurrentItem move the page.
        duration > 0 -> animateScroll(backward)
        backward -> viewPager.setCurrentItem(viewPager.currentItem - 1)
        else -> viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    fun scheduleRolling(delay: Long): Boolean {
        // Cancelling first keeps at most one message 0 pending.
        cancelRolling()

        var isSubmit = false
        val currentHolder = this.currentHolder
        if (currentRollingMode != ROLLING_MODE_STOP) {
            // mode 가 stop 이 아닐때에만 조건 확인
            if (canScrollInRollingDirection()) {
                // Scheduling needs a current holder. A NetworkBoundHolder also blocks it whenever
                // defaultNetworkState is nonzero.
                isSubmit =
                    !(currentHolder == null || (currentHolder is NetworkBoundHolder && NetworkSettings.getInstance().defaultNetworkState != 0))
                if (isSubmit) {
                    handler.sendEmptyMessageDelayed(0, delay)
                }
            }
        }
        // Returns whether a step was actually scheduled.
        return isSubmit
    }

    fun restartRolling(delayTime: Long = rollingInterval) = scheduleRolling(delayTime)

    /* ViewPager Related */

    fun <T : AbstractRollingViewPagerAdapter<*>> setAdapter(adapter: T?) = adapter?.run {
        // adapter 기능 확장 처리
        setReference(this@RollingViewPager)
        // setReference runs before the adapter is attached. Starting at item 0 then places the
        // pager and restarts rolling. Passing null only detaches the adapter.
        viewPager.adapter = this

        // 초기 포지션 설정
        setCurrentItem(0, false)
    } ?: let { viewPager.adapter = null }

    /**
     *  애니메이션 없이 이동 시키려면 smoothScroll 값을 false로 해주자. (true가 기본값)
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) {
        // Cancelling first prevents a scheduled step from firing mid-jump.
        cancelRolling()
        if (useInfiniteScroll) {
            // 전체 아이템의 중간값(/2)
            val midOffset = (viewPager.adapter?.itemCount ?: 100000) / 2
            // 초기화 및 중간값에서 0(offset) 값이 되게 한다.
            val initPos = midOffset + item
            // The item is offset from half the item count. For example, 1000 items and item 2 give
            // 502. Without an adapter the count falls back to 100000, giving 50002.
            viewPager.setCurrentItem(initPos, smoothScroll)
        } else {
            // Without infinite scroll, the pager moves to the requested position.
            viewPager.setCurrentItem(item, smoothScroll)
        }
        // Before layout, rolling is started from a one-shot layout listener. The listener removes
        // itself, so the pager's pages exist when scheduleRolling checks the current holder.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    restartRolling()
                }
            })
            return
        }

        // 바로 이어서 회전시작
        restartRolling()
    }

    val adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter

    val currentHolder: RecyclerView.ViewHolder?
        get() = RecyclerViewUtils.getChildAtForRecyclerView(viewPager)

    val currentItem: Int
        get() = viewPager.currentItem

    fun getRealPosition(position: Int): Int {
        // The cast requires an AbstractRollingViewPagerAdapter to be set.
        return (viewPager.adapter as AbstractRollingViewPagerAdapter<*>).getRealPosition(position)
    }

    val realCurrentItem: Int
        get() = getRealPosition(currentItem)

    fun getSpecificHolder(position: Int): RecyclerView.ViewHolder? {
        return RecyclerViewUtils.getChildAtForRecyclerView(viewPager, position)
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        pageChangeDispatcher.addCallback(callback)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(transformer)
    }

    fun setOrientationVertical() {
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    fun setRollingInterval(interval: Int) {
        // Takes effect from the next scheduling; a step already pending keeps its old delay.
        rollingInterval = interval.toLong()
    }

    fun setRollingStatusChangeListener(listener: RollingStatusListener) {
        statusListener = listener
    }

    /* Lifecycle related */

    /**
     * Wrapper method for handling the messages
     */
    private fun cancelRolling() {
        // Message 0 is the only code used for rolling steps.
        handler.removeMessages(0)

        // 드래그 되는 중 이라면 강제로 중지시킴
        if (viewPager.isFakeDragging) {
            // Releases a fake drag left open by animateScroll so the pager can settle.
            viewPager.endFakeDrag()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes rolling after a reattach, since detaching cancelled the pending step.
        if (!handler.hasMessages(0)) {
            restartRolling()
        }
    }

    /**
     * The direction comes from rollingMode: RIGHT_LEFT steps backward, and any other mode steps
     * forward. A bound check stops it at the first or last page. No next step is scheduled here;
     * that comes from the idle callback.
     */
    fun onClickNext() {
        if (rollingMode == ROLLING_MODE_RIGHT_LEFT) {
            if (viewPager.currentItem > 0) {
                cancelRolling()
                scrollToAdjacent(true)
            }
        } else {
            val itemCount = viewPager.adapter?.itemCount ?: return
            if (viewPager.currentItem < itemCount - 1) {
                cancelRolling()
                scrollToAdjacent(false)
            }
        }
    }


    /**
     * Mirrors onClickNext, so "previous" moves forward in RIGHT_LEFT mode. Without an adapter this
     * does nothing only in that mode's branch.
     */
    fun onClickPrev() {
        if (rollingMode == ROLLING_MODE_RIGHT_LEFT) {
            val itemCount = viewPager.adapter?.itemCount ?: return
            if (viewPager.currentItem < itemCount - 1) {
                cancelRolling()
                scrollToAdjacent(false)
            }
        } else {
            if (viewPager.currentItem > 0) {
                cancelRolling()
                scrollToAdjacent(true)
            }
        }
    }

    fun onClickStartRolling() {
        // Restores the configured direction before scheduling. The listener is told rolling
        // started even if scheduleRolling submitted nothing.
        currentRollingMode = rollingMode
        restartRolling()
        statusListener?.onStartRolling()
    }

    /**
     *  자동 넘김 동작 중지
     */
    fun onClickStopRolling() {
        // While STOP is set, scheduleRolling submits nothing, including after idle callbacks,
        // until onClickStartRolling runs.
        currentRollingMode = ROLLING_MODE_STOP
        cancelRolling()
        statusListener?.onStopRolling()
    }

    /**
     * 컨테이너 후킹 ViewTree 가 끊겼을 때에 핸들러 롤링 동작을 정지
     */
    override fun onDetachedFromWindow() {
        // Cancelling before super keeps a pending step from firing on a detached view.
        cancelRolling()
        super.onDetachedFromWindow()
    }

    /***************************************************************************************
     * Callback
     ***************************************************************************************/
    interface RollingStatusListener {
        fun onStartRolling()

        fun onStopRolling()
    }

    companion object {
        /**
         * Values read from rvp_rollingMode and set through rollingMode are compared against these
         * three constants.
         */
        private const val ROLLING_MODE_LEFT_RIGHT = 1
        private const val ROLLING_MODE_RIGHT_LEFT = 2
        private const val ROLLING_MODE_STOP = 0
    }
}
