/*
 * Shows a remaining time as six digit boxes (hours, minutes, seconds, two digits each) and counts
 * it down once per second. Binding only tints the boxes and draws the given remainMillis. The
 * ticking comes from startCountdown, which onResumeView calls with the CountDownUiData stored in
 * itemView.tag, and onPauseView stops it again. Every tick goes through showRemainTime, which
 * splits milliseconds into clamped two-digit fields and animates only the digits that changed. The
 * single countDownTimer field is the only state the calls share.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.CountdownBinding as CountDownBinding

/**
 * 남은 시간을 시/분/초 두 자리 숫자로 표시하는 카운트다운 뷰홀더
 */
class CountDownViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder8<CountDownBinding, CountDownUiData>(
    CountDownBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
    property
) {

    /**
     * At most one live timer per holder; null when none is running, which cancelCountdown
     * guarantees before any new start.
     */
    private var countDownTimer: CountDownTimer? = null

    fun startCountdown(countDownUiData: CountDownUiData) {
        // Stops any previous timer first, so repeated calls never leave two timers writing to the
        // same views.
        cancelCountdown()
        // Starts nothing while the fragment is not resumed; onResumeView calls this again once it
        // is.
        if (property.bridgeCallback.isFragmentResumed()){
            val durationMillis: Long = countDownUiData.remainMillis
            if (durationMillis > 0L) {
                countDownTimer = TickCountDownTimer(durationMillis).start()

            } else {
                cancelCountdown()
                // A remaining time of zero or below skips the timer and draws 00 in all three
                // fields.
                showZeroTime()
            }
        }
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Clamps to 99 so the result always fills exactly two digit boxes, for example 7 becomes "07"
     * and 150 becomes "99".
     */
    fun formatTwoDigits(num: Long): String {
        // max 2자리
        val checked = if (num < 100) {
            num
        } else {
            99L
        }

        // 2자리 만들기!
        return String.format(Locale.getDefault(), "%02d", checked)
    }

    override fun onPauseView() {
        super.onPauseView()
        cancelCountdown()
    }

    override fun onResumeView() {
        super.onResumeView()
        (itemView.tag as? CountDownUiData)?.let {
            startCountdown(it)
        }
    }

    fun applyBackgroundTint(countDownUiData: CountDownUiData) {
        m().flHour1.backgroundTintList = ColorStateList.valueOf(countDownUiData.backgroundColor)
        m().flHour2.backgroundTintList = ColorStateList.valueOf(countDownUiData.backgroundColor)
        m().flMin1.backgroundTintList = ColorStateList.valueOf(countDownUiData.backgroundColor)
        m().flMin2.backgroundTintList = ColorStateList.valueOf(countDownUiData.backgroundColor)
        m().flSec1.backgroundTintList = ColorStateList.valueOf(countDownUiData.backgroundColor)
        m().flSec2.backgroundTintList = ColorStateList.valueOf(countDownUiData.backgroundColor)
    }

    /**
     * Example: 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3,723 % 60 = 3 seconds, shown as
     * 01:02:03.
     */
    fun showRemainTime(remain: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(remain)

        // Above 99 hours the two-digit boxes cannot show the value, so the timer stops and every
        // field is frozen at 99.
        if (hours > 99L) {
            cancelCountdown()
            showMaxTime()
            return
        }

        val minutes = TimeUnit.MILLISECONDS.toMinutes(remain) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remain) % 60

        setHour(remainTime = hours, useAnim = true)
        setMinute(remainTime = minutes, useAnim = true)
        setSecond(remainTime = seconds, useAnim = true)
    }

    fun setHour(remainTime: Long, useAnim: Boolean) {
        val formatTwoDigits = formatTwoDigits(remainTime)
        if (useAnim.not()) {
            m().tvHour1.text = formatTwoDigits[0].toString()
            m().tvHour2.text = formatTwoDigits[1].toString()
        } else {
            m().tvHour1.animateText(formatTwoDigits[0].toString())
            m().tvHour2.animateText(formatTwoDigits[1].toString())
        }
    }

    fun setMinute(remainTime: Long, useAnim: Boolean) {
        val formatTwoDigits = formatTwoDigits(remainTime)
        if (useAnim.not()) {
            m().tvMin1.text = formatTwoDigits[0].toString()
            m().tvMin2.text = formatTwoDigits[1].toString()
        } else {
            m().tvMin1.animateText(formatTwoDigits[0].toString())
            m().tvMin2.animateText(formatTwoDigits[1].toString())
        }
    }

    fun setSecond(remainTime: Long, useAnim: Boolean) {
        val formatTwoDigits = formatTwoDigits(remainTime)
        if (useAnim.not()) {
            m().tvSec1.text = formatTwoDigits[0].toString()
            m().tvSec2.text = formatTwoDigits[1].toString()
        } else {
            m().tvSec1.animateText(formatTwoDigits[0].toString())
            m().tvSec2.animateText(formatTwoDigits[1].toString())
        }
    }

    /**
     * Runs only when the shown digit differs, so fields that did not change stay still on each
     * tick. The view slides down by its own height, the listener swaps in the new text when that
     * half ends, and the second animator then brings it down from one height above back to rest.
     * Both animators run one after the other, each for 200 ms.
     */
    fun TextView.animateText(text: String) {
        if (getText() != text) {
            val animatorSet = AnimatorSet()

            val animatorList: MutableList<Animator> = ArrayList()
            val distance = this.height.toFloat()
            val upAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, distance).apply {
                addListener(TextSetOnEndListener(this@animateText, text))
            }
            animatorList.add(upAnimation)

            val downAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -distance, 0f)
            animatorList.add(downAnimation)

            animatorSet.playSequentially(animatorList)
            animatorSet.setDuration(200L).start()
        }
    }

    /**
     * Defers the text change to the end of the slide-out, so the old digit stays visible while it
     * leaves.
     */
    class TextSetOnEndListener(private val view: TextView, private val text: String) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            view.text = text
        }
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Sets the text directly with no animation, since the timer has just been stopped.
     */
    fun showMaxTime() {
        setHour(99L, false)
        setMinute(99L, false)
        setSecond(99L, false)
    }

    fun showZeroTime() {
        setHour(0L, false)
        setMinute(0L, false)
        setSecond(0L, false)
    }

    /**
     * Binding draws the time once without animating the entry and starts no timer.
     */
    override fun onDataChanged(data: CountDownUiData, position: Int) {
        applyBackgroundTint(data)
        showRemainTime(data.remainMillis)
    }

    /**
     * Ticks every 1000 ms; as an inner class it writes straight into this holder's digit views.
     */
    inner class TickCountDownTimer(durationMillis: Long) : CountDownTimer(durationMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            showRemainTime(millisUntilFinished)
        }
        /**
         * On finish the field is cleared and all digits are set to 00 without animation.
         */
        override fun onFinish() {
            cancelCountdown()
            showZeroTime()
        }
    }

}
