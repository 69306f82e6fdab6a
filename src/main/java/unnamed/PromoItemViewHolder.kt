/*
 * Binds a promo card whose layout changes between swipe and full-width modes, and runs a
 * one-second countdown to the item's end time. setData applies sizes, images and texts and then
 * starts the countdown. Pause cancels the timer and resume restarts it from the item in
 * itemView.tag, so at most one timer is held in countDownTimer. A click sends a reacting event and
 * opens the item's link.
 */
package unnamed

import android.os.CountDownTimer
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import com.talmetec.reacting.dao.UnitTextInfo
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as ContentDescriptionHelper
import unnamed.ImageLoader as StoreImageLoader

class PromoItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<PromoItemBinding, TesterZoneContentUiData2>(
    binding = PromoItemBinding.inflate(parent.inflater, parent, false),
    property = property
) {

    /**
     * The only running timer; every start goes through stopCountDown first, so ticks from an
     * earlier item never reach this view.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        // Reads the item from itemView.tag, so a click does nothing unless the tag holds a
        // TesterZoneContentUiData2.
        itemView.setOnClickListener {
            (itemView.tag as? TesterZoneContentUiData2)?.let { data ->
                if(data.origin.promId.isNullOrEmpty()){
                    // With no promId, the event carries promNm as text; otherwise it is sent with
                    // no text.
                    sendReacting("t00001", UnitTextInfo("text", data.origin.promNm))
                }
                else{
                    sendReacting("t00001")
                }
                // The link is opened in both cases, after the event is sent.
                UrlOpener.openUrl(data.origin.lnkdUrl)
            }
        }
    }

    /**
     * Clearing the reference as well as cancelling lets the start and finish paths treat null as
     * "no timer running".
     */
    private fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops ticks while the view is paused.
     */
    override fun onPauseView() {
        super.onPauseView()
        stopCountDown()
    }

    override fun onResumeView() {
        super.onResumeView()
        (itemView.tag as? TesterZoneContentUiData2)?.let {
            startCountDown(it)
        }
    }

    fun setData(data: TesterZoneContentUiData2) {
        with(binding) {
            // Swipe cards get a fixed width of 280 through toPx, no padding and smaller text;
            // others fill the width with the edge dimension on the sides, 10 on top and 20 at the
            // bottom.
            if(data.isSwipe){
                clRoot.setPadding(0)
                clRoot.updateLayoutParams {
                    width = 280.toPx().roundToInt()
                    height = WRAP_CONTENT
                }
                tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                tvCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            else{
                val padding = itemView.context.resources.getRawDimension(DimensionIds.edge).toPx().roundToInt()
                clRoot.setPadding(padding, 10.toPx().roundToInt(), padding, 20.toPx().roundToInt())
                clRoot.updateLayoutParams {
                    width = MATCH_PARENT
                    height = WRAP_CONTENT
                }
                tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tvCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }

            // A local drawable resource replaces the remote button image: exactly one of
            // ivBackground and sdvTesterBtn is visible.
            val btnBackDrawable = data.btnBackDrawable
            if (btnBackDrawable != null) {
                ivBackground.isVisible = true
                sdvTesterBtn.isVisible = false
                ivBackground.setImageDrawable(ContextCompat.getDrawable(ivBackground.context, btnBackDrawable))
            } else {
                ivBackground.isVisible = false
                sdvTesterBtn.isVisible = true
            }

            // The corner radius is 8 through toPx when isCornerRound is set, otherwise 0.
            sdvImage.setRoundCorner(if(data.isCornerRound) 8.toPx() else 0f)

            if (data.imgFileNm.imageUrl.isNotBlank()) {
                StoreImageLoader.setStoreImageData(sdvImage, data.imgFileNm, 200)
            }

            ContentDescriptionHelper.setContentDescription(sdvImage, data.origin.imgRplcTextNm)
            FrescoImageLoader.loadImage(200, sdvTesterBtn, data.origin.btnBgImg.orEmpty(), null)
            tvBtnNm.text = data.origin.btnNm
            tvBtnNm.setTextColor(data.textColor)

            tvMainTitle.text = data.origin.promNm
            // Runs only after every view is set, because it may hide tvCountDown.
            startCountDown(data)
        }
    }

    /**
     * Values above 99 are capped: 123 gives "99" and 7 gives "07".
     */
    fun formatTwoDigits(value: Long): String = "%02d".format(if (value < 100) value else 99)

    /**
     * A missing endDate stops the timer and hides the text. A positive millis shows days plus
     * hh:mm:ss, and zero or less shows endDate. Example: 90,061,000 ms is 1 day, 25 % 24 = 1 hour,
     * 1501 % 60 = 1 minute and 90061 % 60 = 1 second, giving "D-1 01:01:01".
     */
    fun updateCountDownText(data: TesterZoneContentUiData2, millis: Long) {
        if (data.endDate != null) {
            binding.tvCountDown.isVisible = true
            if (millis > 0L) {
                val d = TimeUnit.MILLISECONDS.toDays(millis)
                val h = TimeUnit.MILLISECONDS.toHours(millis) % 24
                val m = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
                val s = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
                binding.tvCountDown.text = "D-$d ${formatTwoDigits(h)}:${formatTwoDigits(m)}:${formatTwoDigits(s)}"
            } else {
                binding.tvCountDown.text = data.endDate
            }
        } else {
            stopCountDown()
            binding.tvCountDown.isVisible = false
        }
    }

    /**
     * Nothing starts unless the fragment is resumed, and then the text is not updated either.
     */
    fun startCountDown(data: TesterZoneContentUiData2) {
        stopCountDown()
        if (bridgeCallback.isFragmentResumed()) {
            val millis = TesterZoneContentUiData2.getRemainMillis(data.endMillis)
            if (millis > 0L) {
                // A timer is created only for time that is left, and it ticks every 1000 ms.
                countDownTimer = object : CountDownTimer(millis, 1000) {
                    override fun onTick(millisUntilFinished: Long) = updateCountDownText(data, millisUntilFinished)
                    // Clears the finished timer and shows the endDate text through the zero case.
                    override fun onFinish() {
                        stopCountDown()
                        updateCountDownText(data, 0L)
                    }
                }.start()
            }
            // Sets the text right away without waiting for a tick, which also covers millis <= 0,
            // where no timer runs.
            updateCountDownText(data, millis)
        }
    }

    override fun onDataChanged(data: TesterZoneContentUiData2, position: Int) {
        setData(data)
    }
}
