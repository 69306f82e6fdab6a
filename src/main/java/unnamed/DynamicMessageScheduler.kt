/*
 * Decides whether the dynamic message API may be called now. isApiCallable refuses while the
 * stored don't-show click falls on today's date, and otherwise refuses until the cooldown time set
 * by onApiSuccess has passed. The cooldown is kept only in this object's memory, so it starts
 * empty in each process.
 */
package unnamed

import androidx.annotation.MainThread

import java.time.LocalDate
import java.time.LocalDateTime

object DynamicMessageScheduler {

    private var nextCallableTime: LocalDateTime? = null

    /**
     * Read once, when the object is first initialised. A missing or non-numeric interval gives 0,
     * so the next call is allowed as soon as the clock passes the success time.
     */
    private val requestIntervalMinutes: Long =
        StaticDataHolder.staticData?.dynamicMessage?.requestInterval?.toLongOrNull() ?: 0

    @MainThread
    fun isApiCallable(): Boolean {
        val dontShowDate = SsgPrefs.getDynamicMessageDontShowClickedDateTime()
        val now = LocalDateTime.now()
        val canShowMessage = if (dontShowDate == null) {
            true
        } else {
            // Only calendar dates are compared: a click yesterday at 23:59 allows showing today,
            // and a click earlier today blocks until tomorrow.
            LocalDate.from(dontShowDate).isBefore(LocalDate.from(now))
        }
        if (canShowMessage.not()) {
            return false
        }
        return if (nextCallableTime != null) {
            now.isAfter(nextCallableTime)
        } else {
            true
        }
    }

    @MainThread
    fun onApiSuccess() {
        nextCallableTime = LocalDateTime.now().plusMinutes(requestIntervalMinutes)
    }
}
