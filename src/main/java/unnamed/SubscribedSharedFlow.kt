/*
 * Wraps a SharedFlow so every collection runs its collector through SubscribedCollector with the
 * given action. The replay cache is read straight from the wrapped flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SubscribedSharedFlow<T>(
    private val sharedFlow: SharedFlow<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : SharedFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(SubscribedCollector(collector, action))
    }

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

}
