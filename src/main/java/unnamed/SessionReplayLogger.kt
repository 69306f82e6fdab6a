/*
 * Starts a SessionReplayCollector bound to this logger on the main dispatcher, using the scope
 * passed in, as soon as an instance is constructed.
 */
package unnamed

import com.amplitude.android.sessionreplay.SessionReplayManager as a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SessionReplayLogger(coroutineScope: a, private val logger: ErrorLogger) {

    private val channel: Channel<EventChannel> = Channel(1, BufferOverflow.DROP_LATEST)

    init {
        coroutineScope.launch(Dispatchers.Main) {
            SessionReplayCollector(this@SessionReplayLogger)
        }
    }
}
