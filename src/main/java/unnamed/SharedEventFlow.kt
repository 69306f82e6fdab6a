package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A shared flow that also accepts emissions, like MutableSharedFlow's members.
 */
interface SharedEventFlow<T> : SharedFlow<T>, FlowCollector<T> {
    /**
     * Number of active collectors, observable as state as it changes.
     */
    val subscriptionCount: StateFlow<Int>

    /**
     * Tries to emit a [value] without suspending. Returns `true` if the value was emitted.
     */
    public fun tryEmit(value: T): Boolean

    /**
     * Emits a [value] to this shared flow.
     */
    public override suspend fun emit(value: T)

    /**
     * Collects values from this [SharedFlow] and never completes normally.
     */
    public override suspend fun collect(collector: FlowCollector<T>): Nothing

    /**
     * A snapshot of the replay cache.
     */
    public override val replayCache: List<T>

    /**
     * Resets the [replayCache] of this shared flow.
     */
    fun resetReplayCache()
}
