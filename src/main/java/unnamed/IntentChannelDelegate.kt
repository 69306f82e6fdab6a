package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The working [IntentChannel] that view models delegate to. Intents are queued in order and
 * handled one at a time by the handler given to [startChannelFlow]; events go out on a shared
 * flow that the screen collects. An event sent while nothing collects is dropped.
 */
class IntentChannelDelegate<T, R> : IntentChannel<T, R> {

    private val intentChannel = Channel<T>(Channel.UNLIMITED)

    private val eventFlow = MutableSharedFlow<R>()

    private var channelJob: Job? = null

    override val eventChannelFlow: SharedFlow<R> = eventFlow.asSharedFlow()

    override suspend fun sendEvent(event: R) {
        eventFlow.emit(event)
    }

    /**
     * Queues [intent]; it is dropped once the channel is cancelled.
     */
    override fun sendIntent(intent: T) {
        intentChannel.trySend(intent)
    }

    /**
     * Starts handling queued intents in [scope]. A second start replaces the first handler.
     */
    override fun startChannelFlow(scope: CoroutineScope, intent: suspend (Intent: T) -> Unit): Job? {
        channelJob?.cancel()
        return scope.launch {
            for (item in intentChannel) {
                intent(item)
            }
        }.also { channelJob = it }
    }

    override fun cancelChannel() {
        channelJob?.cancel()
        channelJob = null
        intentChannel.close()
    }
}
