/*
 * A SharingStarted strategy that emits START once, when the subscriber count first goes above
 * zero, and never emits STOP, so sharing keeps running after subscribers leave.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LazilyStartedStrategy : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): CollectableFlow<SharingCommand> = flow {
        // This flag stops later counts from emitting START again.
        var started = false
        subscriptionCount.collect { count ->
            when {
                count > 0 && ! started -> {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
