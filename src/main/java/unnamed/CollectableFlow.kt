package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface CollectableFlow<T> {
    /**
     * Suspends until collection ends; the emitted values go to collector.
     */
    suspend fun collect(collector: FlowCollector<T>)
}
