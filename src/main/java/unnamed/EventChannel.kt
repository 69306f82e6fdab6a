package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

/**
 * A two-way channel between a view model and its screen: events of type E go out on
 * [eventChannelFlow]; states of type S that reach the channel are handed, in order, to the receiver
 * set up in [startChannelFlow] together with the last event sent (null before the first).
 * Built on [IntentChannelDelegate], so an event sent while nothing collects is dropped.
 */
class EventChannel<S, E> {

    private val delegate = IntentChannelDelegate<S, E>()

    @Volatile
    private var lastEvent: E? = null

    val eventChannelFlow: SharedFlow<E> get() = delegate.eventChannelFlow

    suspend fun sendEvent(event: E) {
        lastEvent = event
        delegate.sendEvent(event)
    }

    /**
     * Starts handling incoming states in [scope] with the receiver that [block] sets up. A second
     * start replaces the first.
     */
    fun startChannelFlow(scope: CoroutineScope, block: Receiver<S, E>.() -> Unit): Job? {
        val receiver = Receiver<S, E>().apply(block)
        return delegate.startChannelFlow(scope) { state ->
            receiver.handler?.invoke(lastEvent, state)
        }
    }

    class Receiver<S, E> internal constructor() {
        internal var handler: (suspend (event: E?, state: S) -> Unit)? = null

        fun onReceive(handler: suspend (event: E?, state: S) -> Unit) {
            this.handler = handler
        }
    }
}
