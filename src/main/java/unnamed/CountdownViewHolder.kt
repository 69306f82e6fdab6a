/*
 * Shows a countdown banner in two layouts, a normal one and a sticky one, that get the same colors
 * and swap places when the holder is attached to or detached from the sticky container. A
 * CountDownTimer ticks once a second and writes days, hours, minutes and seconds into whichever
 * layout is current. Counts of 100 days or more freeze at 99 days 23:59:59. The timer is cancelled
 * on pause and rebuilt on resume or on a sticky switch, from the data kept in itemView.tag, and
 * only while the fragment is resumed.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup

import com.tool.sticky.StickyLayout

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class CountdownViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<CountdownBinding, CountDown02UiData>(
    CountdownBinding.inflate(getInflater(parent), parent, false),
    property
) {
    // Banner 左右內距
    private val sidePadding = UnitSetResolver.getUnitDimension(bridgeCallback).roundToInt()

    /**
     * The one live timer. cancelTimer clears it before any new timer is made, so two timers never
     * write to the same digit views.
     */
    private var timer: CountDownTimer? = null

    // 吸頂高度
    override fun getStickyOffset(): Int = binding.root.height

    /**
     * Null when itemView is not a StickyLayout.
     */
    override fun getStickyLayout(): StickyLayout? = itemView as? StickyLayout

    /**
     * Shows the sticky layout and restarts the timer, so that later ticks go to the sticky views.
     */
    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        updateStickyVisibility(true)
    }

    /**
     * Shows the normal layout again and restarts the timer for the normal views.
     */
    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        updateStickyVisibility(false)
    }

    /**
     * Applies the title and countdown colors to both layouts, then returns to normal mode. It
     * paints a first value into the normal views but starts no timer; startCountdown does that.
     */
    override fun onDataChanged(data: CountDown02UiData, position: Int) {
        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvMainTitle.setTextColor(data.titleColor)

        binding.tvRestDayNormal.setTextColor(data.countDownColor)
        binding.tvRestDayTextNormal.setTextColor(data.countDownColor)
        binding.tvHour1Normal.setTextColor(data.countDownColor)
        binding.tvHour2Normal.setTextColor(data.countDownColor)
        binding.ivColon1Normal.imageTintList = ColorStateList.valueOf(data.countDownColor)
        binding.tvMin1Normal.setTextColor(data.countDownColor)
        binding.tvMin2Normal.setTextColor(data.countDownColor)
        binding.ivColon2Normal.imageTintList = ColorStateList.valueOf(data.countDownColor)
        binding.tvSec1Normal.setTextColor(data.countDownColor)
        binding.tvSec2Normal.setTextColor(data.countDownColor)

        binding.tvSubTitle.text = data.stickyTitle
        binding.tvSubTitle.setTextColor(data.titleColor)
        binding.tvRestDaySticky.setTextColor(data.countDownColor)
        binding.tvRestDayTextSticky.setTextColor(data.countDownColor)
        binding.tvHour1Sticky.setTextColor(data.countDownColor)
        binding.tvHour2Sticky.setTextColor(data.countDownColor)
        binding.ivColon1Sticky.imageTintList = ColorStateList.valueOf(data.countDownColor)
        binding.tvMin1Sticky.setTextColor(data.countDownColor)
        binding.tvMin2Sticky.setTextColor(data.countDownColor)
        binding.ivColon2Sticky.imageTintList = ColorStateList.valueOf(data.countDownColor)
        binding.tvSec1Sticky.setTextColor(data.countDownColor)
        binding.tvSec2Sticky.setTextColor(data.countDownColor)

        // Both banner images use the same width.
        val widthPx = 200
        ProductImageBinder.setStoreImageData(binding.sdvBannerNormal, data.bannerData, widthPx)
        ProductImageBinder.setStoreImageData(binding.sdvBannerSticky, data.stickyBannerData, widthPx)

        binding.clNormal.visibility = View.VISIBLE
        // The sticky layout is hidden through alpha only, so it keeps its visibility and its place
        // in the layout.
        binding.clSticky.alpha = 0f

        applyBannerPadding(hasUiMargin = data.hasUiMargin)

        // A remaining time of 0 or less shows no day views and all-zero digits; 100 days or more
        // freezes at the maximum.
        updateCountdown(data.getRemainMillis(), isStickyMode = false)
    }

    /**
     * With a margin, the padding is sidePadding on the left and right, 10 on top and 20 at the
     * bottom, each converted by toPx; without one, all four sides are 0.
     */
    fun applyBannerPadding(hasUiMargin: Boolean) {
        if (hasUiMargin) {
            binding.sdvBannerNormal.setPadding(
                sidePadding,
                10.toPx().roundToInt(),
                sidePadding,
                20.toPx().roundToInt(),
            )
        } else {
            binding.sdvBannerNormal.setPadding(0, 0, 0, 0)
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        // Stops ticking while the view is paused; onResumeView builds a new timer from the stored
        // data.
        cancelTimer()
    }

    override fun onResumeView() {
        super.onResumeView()
        // If the tag is missing or holds another type, nothing restarts.
        val uiData = itemView.tag as? CountDown02UiData ?: return
        startCountdown(uiData)
    }

    fun startCountdown(data: CountDown02UiData) {
        cancelTimer()
        // No timer runs while the fragment is not resumed, and any old timer has already been
        // cancelled above.
        if (!property.bridgeCallback.isFragmentResumed()) return
        val millis = data.getRemainMillis()
        // The sticky views are used only when the data allows sticky mode and the holder is
        // attached to the sticky container right now.
        val isSticky = data.isSticky && isAttachedToStickyHolder

        if (millis > 0) {
            // Counts down the full remaining time in 1000 ms steps; each onTick gets the time
            // left.
            timer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    updateCountdown(millisUntilFinished, isSticky)
                }

                override fun onFinish() {
                    cancelTimer()
                    resetCountdown(isSticky)
                }
            }.apply { start() }
        } else {
            // The deadline has already passed, so the chosen layout shows zeros straight away.
            cancelTimer()
            resetCountdown(isSticky)
        }
    }

    fun updateStickyVisibility(isSticky: Boolean) {
        if (isSticky) {
            binding.clNormal.visibility = View.GONE
            binding.clSticky.alpha = 1.0f
        } else {
            binding.clNormal.visibility = View.VISIBLE
            binding.clSticky.alpha = 0f
        }
        // The mode switch always restarts the countdown, so the newly shown layout gets fresh
        // digits.
        val uiData = itemView.tag as? CountDown02UiData ?: return
        startCountdown(uiData)
    }

    /**
     * Example: 90,061,000 ms is 1 day, 25 hours in total (25 % 24 = 1), 1501 minutes (1501 % 60 =
     * 1) and 90,061 seconds (% 60 = 1), so it shows 1 day 01:01:01.
     */
    fun updateCountdown(millis: Long, isStickyMode: Boolean) {
        val restDays = TimeUnit.MILLISECONDS.toDays(millis)
        // Stops the timer for good and shows 99 days 23:59:59, because the day field has room for
        // only two digits.
        if (restDays >= 100) {
            cancelTimer()
            showMaxCountdown(isStickyMode)
            return
        }
        val hours = (TimeUnit.MILLISECONDS.toHours(millis) % 24)
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(millis) % 60)
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(millis) % 60)
        setRestDays(restDays, isStickyMode)
        setHourDigits(hours, isStickyMode)
        setMinuteDigits(minutes, isStickyMode)
        setSecondDigits(seconds, isStickyMode)
    }

    fun resetCountdown(isStickyMode: Boolean) {
        // Zero days also hides the day number and its label.
        setRestDays(0, isStickyMode)
        setHourDigits(0, isStickyMode)
        setMinuteDigits(0, isStickyMode)
        setSecondDigits(0, isStickyMode)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun setRestDays(days: Long, isStickyMode: Boolean) {
        if (isStickyMode) {
            // The label follows the number's visibility, so both show only when days > 0. The text
            // is still set while they are hidden.
            binding.tvRestDaySticky.visibility = if (days > 0) View.VISIBLE else View.GONE
            binding.tvRestDayTextSticky.visibility =
                if (binding.tvRestDaySticky.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            binding.tvRestDaySticky.text = days.toString()
        } else {
            binding.tvRestDayNormal.visibility = if (days > 0) View.VISIBLE else View.GONE
            binding.tvRestDayTextNormal.visibility =
                if (binding.tvRestDayNormal.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            binding.tvRestDayNormal.text = days.toString()
        }
    }

    /**
     * Always shows the largest value the two-digit fields can hold.
     */
    fun showMaxCountdown(isStickyMode: Boolean) {
        setRestDays(99, isStickyMode)
        setHourDigits(23, isStickyMode)
        setMinuteDigits(59, isStickyMode)
        setSecondDigits(59, isStickyMode)
    }

    private fun setMinuteDigits(minutes: Long, isStickyMode: Boolean) {
        val digits = formatTwoDigits(minutes, 59)
        if (isStickyMode) {
            binding.tvMin1Sticky.text = digits[0].toString()
            binding.tvMin2Sticky.text = digits[1].toString()
        } else {
            binding.tvMin1Normal.text = digits[0].toString()
            binding.tvMin2Normal.text = digits[1].toString()
        }
    }

    private fun setHourDigits(hours: Long, isStickyMode: Boolean) {
        // Callers pass 0..23; the cap of 99 only guards against larger values.
        val digits = formatTwoDigits(hours, 99)
        if (isStickyMode) {
            binding.tvHour1Sticky.text = digits[0].toString()
            binding.tvHour2Sticky.text = digits[1].toString()
        } else {
            binding.tvHour1Normal.text = digits[0].toString()
            binding.tvHour2Normal.text = digits[1].toString()
        }
    }

    private fun setSecondDigits(seconds: Long, isStickyMode: Boolean) {
        val digits = formatTwoDigits(seconds, 59)
        if (isStickyMode) {
            binding.tvSec1Sticky.text = digits[0].toString()
            binding.tvSec2Sticky.text = digits[1].toString()
        } else {
            binding.tvSec1Normal.text = digits[0].toString()
            binding.tvSec2Normal.text = digits[1].toString()
        }
    }

    /**
     * Caps the value at max, then pads it to two digits, so 7 gives "07" and 120 with max 59 gives
     * "59". The callers read characters 0 and 1 of the result.
     */
    fun formatTwoDigits(value: Long, max: Int): String =
        String.format(Locale.getDefault(), "%02d", value.coerceAtMost(max.toLong()))

}
