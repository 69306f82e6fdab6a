/*
 * Ordinary emissions go straight to the downstream collector, while onSubscription first runs an
 * extra action. That action emits through a SafeCollector that is released even if it throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SubscribedCollector<T>(
    private val downstream: FlowCollector<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> by downstream {
    suspend fun onSubscription() {
        val safeCollector = SafeCollector(downstream, coroutineContext)
        try {
            action(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }

        // A chained SubscribedCollector downstream then runs its own action, so the outer actions
        // run first.
        val task = downstream
        if (task is SubscribedCollector<*>)
            task.onSubscription()
    }
}
