/*
 * Shows a countdown to an end time in a TextView: init takes the label style, extra text and end
 * time from a PrdInfoItem, and startTimer hands the remaining time to a CountdownTicker that calls
 * back every second. Each tick rewrites uiData.text and rebuilds the styled label, with timerText
 * appended. The view and ScreenContext are held weakly, so updates stop once either is gone.
 */
package unnamed

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ColorInt
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.concurrent.TimeUnit

class CountdownDisplay(textView: TextView, bridgeCallback: ScreenContext) {
    private val textViewRef = WeakReference(textView)
    private val bridgeCallbackRef = WeakReference(bridgeCallback)

    data class TimerTextUiData(
        var originTxt: String? = null,
        var text: String? = null,
        var bold: Boolean? = false,
        @ColorInt var textColor: Int? = null,
        var textSize: String? = null 
    )

    private var timer: CountDownTimer? = null
    private var uiData = TimerTextUiData()
    private var timerText: SpannableStringBuilder? = null

    /**
     * A blank text yields null, which updateView then sets on the view, clearing it; a blank
     * textSize is skipped.
     */
    private fun buildSpannable(uiData: TimerTextUiData): SpannableStringBuilder? {
        if (uiData.text.isNullOrBlank()) {
            return null
        }
        return SpannableStringBuilder(uiData.text).apply {
            if (uiData.bold == true) applyBold()
            uiData.textColor?.let { applyColor(it) }
            uiData.textSize?.let { if (it.isNotBlank()) it.toFloat() else null }?.let { applyAbsoluteSize(it) }
        }
    }
    
    private fun showZeroTime() {
        uiData.text = "0분 0초 "
        updateView()
    }
    
    private fun updateView(time : String? = null){
        textViewRef.get()?.apply {
            val displayText = buildSpannable(uiData)
            displayText?.append(timerText)
            text = displayText
        }
    }

    private fun updateCountdownText(millisUntilFinished: Long) {
        var displayText = ""
        try {
            // Total hours fold into minutes, so days are kept: 90061000 ms (1 d
            // 1 h 1 m 1 s) shows "1501분 1초".
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
            displayText = Formatter().format("%s분 %s초 ", (hours * 60) + minutes, seconds).toString()
        }catch (e : Exception) { }
        uiData.text = displayText
        updateView()
    }
    
    fun startTimer() {
        if(uiData.originTxt.isNullOrBlank()) return

        // Cancelling first keeps one ticker per display, so repeated calls never stack timers on
        // the same view.
        stopTimer()
        
        bridgeCallbackRef.get()?.apply{
            // Nothing is scheduled while the screen is not resumed; a later call is needed to
            // start.
            if (!isFragmentResumed()) return
            
            val endInMillisecond = DateUtil.convertMillisecond(uiData.originTxt, "yyyyMMdd HH:mm")
            val curInMillisecond = System.currentTimeMillis()
            // Example: end 12:00, now 11:58:30 gives 90000 ms and a first tick near "1분 30초 "; a
            // past end time gives 0 and the zero text.
            val elapsedMillis = if (curInMillisecond < endInMillisecond)
                (endInMillisecond - curInMillisecond) else 0L
            if (elapsedMillis > 0L) {
                timer = CountdownTicker(elapsedMillis, this@CountdownDisplay).start()
            } else {
                stopTimer()
                showZeroTime()
            }
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }
    
    private class CountdownTicker(
        elapsedMillis: Long,
        private val display: CountdownDisplay
    ) : CountDownTimer(elapsedMillis, 1000L) {

        override fun onFinish() {
            display.stopTimer()
            display.showZeroTime()
        }

        override fun onTick(millisUntilFinished: Long) {
            display.updateCountdownText(millisUntilFinished)
        }
    }

    fun init(item: PrdInfoItem){
        timerText = item.spanFullTxt()
        // The copy gives this display its own instance for the per-tick text writes; both fields
        // must be set before startTimer reads originTxt.
        uiData = item.toTimerTxtUiData().copy()
        updateView()
        startTimer()
    }

}
