/*
 * Shows a time deal's sell state as a single child view: an upcoming date, a running countdown, a
 * sold-out message or an ended message. update() derives the state from the data and compares it
 * with the state stored in the current child's tags. It then swaps the child, with or without a
 * slide animation, and starts or stops a CountDownTimer. When the countdown finishes, the timer
 * calls update again and notifies the listener. The current state and data are read from the
 * child's tags, so removing all children resets the view to "no state". Height is fixed to the
 * larger of two heights measured once in init. onPauseView or stopTimer must be called to cancel a
 * running countdown.
 */
package com.minolio.feature.template.presentation.unit.kilrtimedeal.timer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kr.co.minolio.R
import unnamed.HighlightTextBinding
import unnamed.ResourceIds
import unnamed.StringResources
import unnamed.TKilrTimedealInnerUiData as TimeDealItemUiData
import unnamed.TimerBinding
import unnamed.ViewHeightCalculator
import unnamed.setTextWithVisibility

class TKilrTimedealHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        // 상태 모델
        sealed class SellState {
            class Upcoming(
                val date: String
            ) : SellState()

            /**
             * time is an end time: the remaining duration is computed from it with
             * getRemainMillis.
             */
            class Running(
                val time: Long,
                val useEmartIcon: Boolean
            ) : SellState()

            data object Ended : SellState() {
                override fun toString(): String = "ENDED"
            }

            data object SoldOut : SellState() {
                override fun toString(): String = "SOLDOUT"
            }

            /**
             * Compares only the kind of state, because the classes print their simple name and the
             * objects print fixed strings. For example, Running(100) and Running(200) both print
             * "Running", so this returns true.
             */
            fun isSameState(other: SellState): Boolean {
                return this.toString() == other.toString()
            }

            val isValidItem: Boolean get() = this is Running

            override fun toString(): String {
                return this.javaClass.simpleName
            }
        }
    }

    // 타이머 이벤트 콜백
    fun interface TimerListener {
        fun onTimerChangeState(state: SellState)
    }

    // 타이머 관련 변수
    private var timer: CountDownTimer? = null
    private var timerListener: TimerListener? = null

    // 레이아웃 관련 변수
    private var prefixHeight: Int = 0
    private var titleHeight: Int = 0
    private val heightCalculator = ViewHeightCalculator()

    // 애니메이션 관련 변수
    private var currentAnimator: AnimatorSet? = null
    /**
     * A single interpolator instance is shared by both the enter and exit animators.
     */
    private val interpolator = PathInterpolator(0.65f, 0.0f, 0.35f, 1.0f)

    // 현재 자식 뷰
    private val currentChild: View? get() = if (childCount == 0) null else getChildAt(0)

    // 현재 데이터
    private val currentData: TimeDealItemUiData? get() = currentChild?.tag as? TimeDealItemUiData

    // 현재 상태 확인
    private val currentState: SellState? get() = currentChild?.getTag(ResourceIds.t_state) as? SellState

    // 자식 뷰 레이아웃 파라미터
    private val childLayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Inflates throwaway bindings only to measure text rows; the callbacks store prefixHeight and
     * titleHeight, which onMeasure uses.
     */
    init {
        // 초기 설정
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        val highlightBinding = inflateCompactBinding()
        val timerBinding = inflateTimerBinding()

        // 높이 계산
        heightCalculator.calculateViewHeight(
            arrayOf(highlightBinding.tvPrefix, highlightBinding.tvHighlight)
        ) { height -> prefixHeight = height }

        heightCalculator.calculateViewHeight(
            arrayOf(timerBinding.tvTitle, timerBinding.tvHour)
        ) { height -> titleHeight = height }
    }

    /**
     * Returns true when there is no child yet, when the kind differs, or when the kind matches but
     * the end time or date differs. The casts hold because isSameState has already matched the
     * class. Repeating Ended or SoldOut returns false.
     */
    private fun isStateChanged(sellState: SellState): Boolean {
        if (currentState == null) return true

        with(currentState!!) {
            if (!sellState.isSameState(this)) {
                return true
            }

            return when (sellState) {
                is SellState.Running -> (this as SellState.Running).time != sellState.time
                is SellState.Upcoming -> (this as SellState.Upcoming).date != sellState.date
                is SellState.Ended,
                is SellState.SoldOut -> false
            }
        }
    }

    private fun inflateCompactBinding(): HighlightTextBinding {
        return HighlightTextBinding.inflate(LayoutInflater.from(context))
    }

    private fun inflateTimerBinding(): TimerBinding {
        return TimerBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Only Running keeps a timer; every other state cancels any countdown.
     */
    private fun applyState(sellState: SellState) {
        when (sellState) {
            is SellState.Running -> startCountdown(sellState.time)
            else -> stopTimer()
        }
    }

    private fun adjustTimeWidths(binding: TimerBinding) {
        // 시간 표시 위젯들의 너비 설정
        fun setTimeWidth(view: TextView) {
            // Each time field is sized to fit two zeros in its own paint, so the width stays fixed
            // as the digits change every second.
            val textWidth = view.paint.measureText("0".repeat(2)).toInt()
            view.layoutParams.width = textWidth
        }

        with(binding) {
            setTimeWidth(tvHour)
            setTimeWidth(tvMinute)
            setTimeWidth(tvSecond)
        }
    }

    // 상태에 따른 뷰 생성
    private fun createStateView(state: SellState): ConstraintLayout {
        // Builds a new view for each call; the timer state uses the timer layout and every other
        // state uses the compact prefix/highlight layout.
        return when (state) {
            is SellState.Upcoming -> {
                inflateCompactBinding().apply {
                    tvPrefix.text =
                        context.resources.getString(StringResources.template_timedeal_upcoming_prefix)
                    tvPostfix.setTextWithVisibility(context.resources.getString(StringResources.template_timedeal_upcoming_postfix))
                    tvHighlight.text = state.date
                }.root
            }

            is SellState.Running -> {
                inflateTimerBinding().apply {
                    ivTimer.setImageResource(
                        if (state.useEmartIcon) R.drawable.svg_timedeal_icon_emart
                        else R.drawable.svg_timedeal_icon_ssg
                    )

                    adjustTimeWidths(this)
                    // Fills in the remaining time right away, so the view has text before the
                    // first countdown tick.
                    bindTimeText(this, state.time)
                }.root
            }

            is SellState.SoldOut -> {
                inflateCompactBinding().apply {
                    tvPrefix.text =
                        context.resources.getString(StringResources.template_timedeal_sold_out_prefix)
                    tvPostfix.apply {
                        isVisible = false
                    }
                    tvHighlight.text =
                        context.resources.getString(StringResources.template_timedeal_sold_out_highlight)
                }.root
            }

            is SellState.Ended -> {
                inflateCompactBinding().apply {
                    tvPrefix.text =
                        context.resources.getString(StringResources.template_timedeal_ended_prefix)
                    tvPostfix.apply {
                        isVisible = false
                    }
                    tvHighlight.text =
                        context.resources.getString(StringResources.template_timedeal_ended_highlight)
                }.root
            }
        }
    }

    // 측정된 크기 적용
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured by super, then the height is replaced by the precomputed maximum.
        // For example, heights of 40 and 48 give 48, so every state takes the same height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = maxOf(prefixHeight, titleHeight)
        setMeasuredDimension(width, height)
    }

    fun onPauseView() {
        stopTimer()
    }

    /**
     * Recomputes the state from the data without animation, restarting the countdown if the deal
     * is still running.
     */
    fun onResumeView(data: TimeDealItemUiData) {
        data.let { update(it) }
    }

    // 애니메이션 생성 함수들
    private fun createExitAnimator(view: View): AnimatorSet {
        // Fades the old view out while moving it 30px to the right over 200ms.
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, ALPHA, 0f),
                ObjectAnimator.ofFloat(view, TRANSLATION_X, 30f)
            )
            duration = 200L
            interpolator = this@TKilrTimedealHeaderView.interpolator
        }
    }

    /**
     * The set has no duration of its own, so alpha finishes at 200ms and translation at 300ms.
     */
    private fun createEnterAnimator(view: View): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, ALPHA, 1f).apply {
                    duration = 200L
                },
                ObjectAnimator.ofFloat(view, TRANSLATION_X, 0f).apply {
                    duration = 300L
                }
            )
            interpolator = this@TKilrTimedealHeaderView.interpolator
        }
    }

    /**
     * Cancels any slide in progress, swaps the child immediately and runs onEnd synchronously.
     */
    private fun replaceChildView(child: View, onEnd: () -> Unit) {
        currentAnimator?.cancel()

        removeAllViews()
        addView(child, childLayoutParams)

        onEnd()
    }

    /**
     * With no children, currentState is null, so update treats the state as changed and rebuilds
     * the child.
     */
    fun refresh(data: TimeDealItemUiData) {
        removeAllViews()
        update(data)
    }

    /**
     * The new child is added on top while the previous one is still attached; the previous one is
     * removed and onEnd runs only in onAnimationEnd.
     */
    private fun slideInChildView(child: View, onEnd: () -> Unit) {
        val previousView = currentChild

        with(child) {
            alpha = 0f
            translationX = 30f
        }
        addView(child, childLayoutParams)

        val animatorSet = AnimatorSet().apply {
            if (previousView == null) playTogether(createEnterAnimator(child))
            else playTogether(
                createExitAnimator(previousView),
                createEnterAnimator(child)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    previousView?.let { removeView(it) }
                    onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet.start()
        currentAnimator = animatorSet
    }

    fun setTimerListener(listener: TimerListener) {
        timerListener = listener
    }

    /**
     * Does nothing when no timer is running.
     */
    fun stopTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    private fun bindTimeText(
        binding: TimerBinding,
        time: Long
    ) {
        // Converts the end time to remaining milliseconds, and the helper splits that into day,
        // hour, minute and second strings.
        val millis = TimedealTimerHelper.getRemainMillis(time)
        TimedealTimerHelper.getTimeString(millis) { day, hour, minute, second ->
            binding.tvDay.setTextWithVisibility(day)
            binding.tvHour.text = hour
            binding.tvMinute.text = minute
            binding.tvSecond.text = second
        }
    }

    fun update(
        data: TimeDealItemUiData,
        useAnimation: Boolean = false
    ) {
        val sellState = TimedealTimerHelper.getSellState(data)

        // Only the first child is kept, so currentState and currentData read a single view.
        if (childCount > 1) {
            removeViews(1, childCount - 1)
        }

        currentAnimator?.cancel()

        // The new child carries the state under t_state and the data as its plain tag, which is
        // where currentState and currentData read them back.
        if (isStateChanged(sellState)) {
            val childState = createStateView(sellState).apply {
                setTag(ResourceIds.t_state, sellState)
                tag = data
            }

            val prevState = currentState
            // A slide happens only when animation is requested, a previous state exists and the
            // kind differs. For example, a Running end-time change is swapped without animation.
            if (useAnimation && prevState != null && !prevState.isSameState(sellState)) {
                slideInChildView(childState) {
                    this@TKilrTimedealHeaderView.applyState(sellState)
                }
            } else {
                replaceChildView(childState) { applyState(sellState) }
            }
        } else if (sellState is SellState.Running) {
            startCountdown(sellState.time)
        }

        // The listener is notified 50ms later on every update, even when nothing changed.
        postDelayed({ timerListener?.onTimerChangeState(sellState) }, 50)
    }

    private fun startCountdown(endTime: Long) {
        stopTimer()
        // Counts down from the remaining milliseconds with a tick every 1000ms; onTick receives
        // the milliseconds left.
        timer = object : CountDownTimer(TimedealTimerHelper.getRemainMillis(endTime), 1000) {
            override fun onTick(sec: Long) {
                // The labels are found by id on the current child and are updated only while that
                // child's state is Running.
                if (currentState is SellState.Running) {
                    val sellState = currentChild

                    if (sellState != null) {
                        TimedealTimerHelper.getTimeString(sec) { day, hour, minute, second ->
                            sellState.run {
                                try {
                                    findViewById<TextView>(ResourceIds.tvDay)
                                        ?.apply {
                                            setTextWithVisibility(day)
                                        }
                                    findViewById<TextView>(ResourceIds.tvHour)?.text = hour
                                    findViewById<TextView>(ResourceIds.tvMinute)?.text = minute
                                    findViewById<TextView>(ResourceIds.tvSecond)?.text = second
                                } catch (e: Exception) {
                                    // 뷰 갱신 실패는 무시
                                }
                            }
                        }
                    }
                }
            }

            // Calls update again so the helper recomputes the state from the same data, then
            // reports Ended directly; the listener therefore also gets the delayed call from
            // update.
            override fun onFinish() {
                stopTimer()
                currentData?.let { update(it) }
                timerListener?.onTimerChangeState(SellState.Ended)
            }
        }.also { it.start() }
    }
}
