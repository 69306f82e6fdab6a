/*
 * Shows a "purchasing" count that climbs within each hour from 80% of the given total toward the
 * full total. refreshCount works out the shown number from the clock's minute and second. It posts
 * visibility and text changes to the main thread through the handler, because it also runs on a
 * Timer thread. A two-second repeating Timer drives refreshCount while the view is attached and
 * the shown number is still below the total. onDetachedFromWindow cancels that timer.
 */
package com.minolio.base.presentation.variabletemplate.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import unnamed.DataChangeChecker as ChangeDetector
import unnamed.StringUtils

class TPUCountingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var purchaseCount = 0
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    
    /**
     * Only a value that ChangeDetector reports as changed is stored and redrawn.
     */
    fun setData(purchaseCount: Int) {
        if (ChangeDetector.isChanged(this, purchaseCount)) {
            this.purchaseCount = purchaseCount
            refreshCount()
        }
    }
    
    /**
     * Returns true and shows the view when the count is positive; otherwise it hides the view and
     * returns false.
     */
    fun refreshCount(): Boolean {
        if (purchaseCount > 0) {
            handler.post(Runnable { showView(this@TPUCountingTextView) })
            val calendar = Calendar.getInstance()
            val divisionMinute = purchaseCount.toFloat()
            // Seconds elapsed in the current hour, from 0 through 3599.
            val curentSecond = calendar[Calendar.MINUTE].toFloat() * 60.0f + calendar[Calendar.SECOND].toFloat()
            var retTxt = ""
            
            if (curentSecond > 0.0f) {
                // Example: a count of 1000 at minute 30, second 0 gives 1800 seconds, so 800 +
                // 0.2*1000*1800/3600 = 900.
                val convertedCount = (divisionMinute * 0.8f + (0.2f * divisionMinute * curentSecond) / 3600.0f).roundToInt()
                // Near the end of the hour, rounding can reach the total, and then the total
                // itself is shown.
                retTxt = if (convertedCount < purchaseCount) {
                    StringUtils.toCommaFormat(convertedCount.toString(), "개 구매중")
                } else {
                    StringUtils.toCommaFormat(purchaseCount.toString(), "개 구매중")
                }
                handler.post(Runnable { updateText(this@TPUCountingTextView, retTxt) })
                
                stopTimer()
                // Ticking continues only while the shown number is below the total.
                if (convertedCount < purchaseCount) {
                    startTimer()
                }
            } else {
                // At the exact start of the hour the text is left as it was and ticking stops.
                stopTimer()
            }
            return true
        } else {
            handler.post(Runnable { hideView(this@TPUCountingTextView) })
            return false
        }
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }
    
    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }
    
    /**
     * The first run comes two seconds after scheduling, then every two seconds, and a zero count
     * schedules nothing. Any earlier timer is cancelled first, so only one timer ticks.
     */
    fun startTimer() {
        try {
            if (purchaseCount > 0) {
                timer?.cancel()
                timer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        refreshCount()
                    }
                }
                timerTask = task
                timer?.schedule(task, 2000L, 2000L)
            }
        } catch (e: Exception) {}
    }
    
    fun stopTimer() {
        try {
            timer?.cancel()
            timer = null
        } catch (e: Exception) {}
    }
    
    companion object {
        private fun showView(view: TPUCountingTextView) {
            view.visibility = VISIBLE
        }
        
        private fun hideView(view: TPUCountingTextView) {
            view.visibility = GONE
        }
        
        private fun updateText(view: TPUCountingTextView, dispTxt: String) {
            view.text = dispTxt
        }
    }
}
