/*
 * Stops a running session replay while holding its start mutex, so it doesn't overlap other
 * holders of that lock; it detaches listeners, flushes, then clears the started flag.
 */
package unnamed

import com.amplitude.android.sessionreplay.SessionReplayManager as a
import kotlinx.coroutines.sync.withLock

class SessionReplayStopper(
    private val sessionReplay: a,
) {
    suspend fun stop() {
        sessionReplay.startMutex.withLock {
            if (sessionReplay.isStarted) {
                sessionReplay.sessionReplayLogger.logger?.debug("stopping...")
                sessionReplay.detachAllListeners()
                sessionReplay.flush()
                sessionReplay.isStarted = false
            }
        }
    }
}
