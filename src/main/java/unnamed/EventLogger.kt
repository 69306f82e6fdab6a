package unnamed

import com.admin.feature.log.ext.util.ExtLogInfo

/**
 * Takes analytics events for a receiver that may be set later (see EventQueueLogger).
 * The companion records marketing SDK events (Braze, Airbridge, Amplitude ...) for the admin
 * ext-log screen; the entry is built only in debug builds, so release builds pay nothing for it.
 */
interface EventLogger {
    fun logEvent(event: AnalyticsEvent)
    fun setEventReceiver(receiver: ParamFunction<in AnalyticsEvent, Unit>?)

    companion object {
        fun log(block: () -> ExtLogInfo) {
            if (AppConfig.DEBUG) {
                LogBadgeManager.enqueue(block())
            }
        }
    }
}
