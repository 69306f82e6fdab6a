package unnamed

import com.admin.feature.log.ext.util.ExtLogInfo

/**
 * Records marketing SDK events (Braze, Airbridge, Amplitude ...) for the admin ext-log screen.
 * The entry is built only in debug builds, so release builds pay nothing for it.
 */
object EventLogger {
    fun log(block: () -> ExtLogInfo) {
        if (AppConfig.DEBUG) {
            LogBadgeManager.enqueue(block())
        }
    }
}
