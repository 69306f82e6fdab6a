package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Value [SharedFlow] with a getter.
 */
interface ValueStateFlow<T> : SharedFlow<T> {
    /**
     * Collection never completes normally; it ends only by cancellation or an exception.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing

    override val replayCache: List<T>

    /**
     * The current value of this flow.
     */
    val value: T
}
