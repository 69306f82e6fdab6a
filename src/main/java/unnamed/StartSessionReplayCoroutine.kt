/*
 * Under startMutex, attaches the listeners and sets isStarted, so callers running at the same time
 * or later skip this while isStarted stays true.
 */
package unnamed

import com.amplitude.android.sessionreplay.SessionReplayManager as a
import kotlinx.coroutines.sync.withLock

private suspend fun a.startSessionReplay() {
    startMutex.withLock {
        if (!isStarted) {
            sessionReplayLogger.logProvider?.debug("starting...")
            attachAllListeners()
            isStarted = true
        }
    }
}
