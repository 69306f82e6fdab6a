/*
 * Shows a remaining time as six digit cells (HH MM SS), driven by a CountDownTimer that ticks
 * every second. startCountdown restarts the timer from data.remainMillis, but only while the
 * fragment is resumed. onPauseView cancels it, and onResumeView restarts it from the
 * CountDownUiData held in itemView.tag. Each tick splits the millis into hours, minutes and
 * seconds and slides any changed digits. Above 99 hours the display stops at 99:99:99; at the
 * finish it shows 00:00:00.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.TimeUnit
import unnamed.TCountDownUiData as CountDownUiData

class CountdownViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<CountdownBinding, CountDownUiData>(CountdownBinding.inflate(parent.getInflater(), parent, false), property) {
    /**
     * The holder's only timer. cancelTimer nulls it, so at most one timer runs per holder.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        binding.flHour1.setRoundCorners(itemView.context.dpToPx(8f))
        binding.flHour2.setRoundCorners(itemView.context.dpToPx(8f))
        binding.flMin1.setRoundCorners(itemView.context.dpToPx(8f))
        binding.flMin2.setRoundCorners(itemView.context.dpToPx(8f))
        binding.flSec1.setRoundCorners(itemView.context.dpToPx(8f))
        binding.flSec2.setRoundCorners(itemView.context.dpToPx(8f))
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun formatTwoDigits(value: Long): String {
        // Capping at 99 keeps the string two characters long, so indexes 0 and 1 always exist. For
        // example, 7 becomes "07" and 150 becomes "99".
        return String.format("%02d", value.coerceAtMost(99))
    }

    private fun updateHour(time: Long, useAnim: Boolean) {
        val joinStr = formatTwoDigits(time)
        if (!useAnim) {
            binding.tvHour1.text = joinStr[0].toString()
            binding.tvHour2.text = joinStr[1].toString()
        } else {
            binding.tvHour1.animateText(joinStr[0].toString())
            binding.tvHour2.animateText(joinStr[1].toString())
        }
    }

    private fun updateMinute(time: Long, useAnim: Boolean) {
        val joinStr = formatTwoDigits(time)
        if (!useAnim) {
            binding.tvMin1.text = joinStr[0].toString()
            binding.tvMin2.text = joinStr[1].toString()
        } else {
            binding.tvMin1.animateText(joinStr[0].toString())
            binding.tvMin2.animateText(joinStr[1].toString())
        }
    }

    private fun updateSecond(time: Long, useAnim: Boolean) {
        val joinStr = formatTwoDigits(time)
        if (!useAnim) {
            binding.tvSec1.text = joinStr[0].toString()
            binding.tvSec2.text = joinStr[1].toString()
        } else {
            binding.tvSec1.animateText(joinStr[0].toString())
            binding.tvSec2.animateText(joinStr[1].toString())
        }
    }

    private fun updateCountdown(millis: Long) {
        // Each unit truncates. For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and
        // 3725 % 60 = 5 seconds, shown as 01:02:05.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)

        // Two digits cannot show more than 99 hours, so the display stays at 99:99:99
        if (hours > 99) {
            cancelTimer()
            showMaxTime()
            return
        }

        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

        // This is the animated path. animateText returns early for unchanged digits, so only
        // digits that change move.
        updateHour(hours, true)
        updateMinute(minutes, true)
        updateSecond(seconds, true)
    }

    private fun showMaxTime() {
        updateHour(99L, false)
        updateMinute(99L, false)
        updateSecond(99L, false)
    }

    private fun resetToZero() {
        updateHour(0L, false)
        updateMinute(0L, false)
        updateSecond(0L, false)
    }

    private fun TextView.animateText(text: String) {
        if (this.text == text) return
        // The digit slides down by its own height, then slides back in from above. The duration on
        // the AnimatorSet applies to each child, so the full swap takes about 400 ms.
        AnimatorSet().apply {
            playSequentially(
                listOf(
                    ObjectAnimator.ofFloat(this@animateText, View.TRANSLATION_Y, 0f, height.toFloat()).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // The text is swapped only after the first slide ends, while the
                                // digit is moved out of its cell.
                                this@animateText.text = text
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        },)
                    },
                    ObjectAnimator.ofFloat(this@animateText, View.TRANSLATION_Y,-height.toFloat(), 0f)
                )
            )
            duration = 200
            start()
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        // Stops ticks while the view is paused. A new timer starts only in onResumeView.
        cancelTimer()
    }

    override fun onResumeView() {
        super.onResumeView()
        (itemView.tag as? CountDownUiData)?.let {
            startCountdown(it)
        }
    }

    fun startCountdown(data: CountDownUiData) {
        // Cancelling first keeps an earlier timer from ticking alongside the new one.
        cancelTimer()
        // If the fragment is not resumed, no timer starts and the digits stay as they are.
        if (property.bridgeCallback.isFragmentResumed()) {
            if (data.remainMillis > 0) {
                countDownTimer = object : CountDownTimer(data.remainMillis, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateCountdown(millisUntilFinished)
                    }

                    override fun onFinish() {
                        cancelTimer()
                        resetToZero()
                    }
                }.start()
            } else {
                // A remainMillis of zero or less shows 00:00:00 at once, without starting a timer.
                cancelTimer()
                resetToZero()
            }
        }
    }

    override fun onDataChanged(data: CountDownUiData, position: Int) {
        // Only paints the time once, with animation. It starts no timer, but it does cancel one
        // and show 99:99:99 when the time exceeds 99 hours.
        updateCountdown(data.remainMillis)
    }
}
