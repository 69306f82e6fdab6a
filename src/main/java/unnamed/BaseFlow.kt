package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * A base class to implement [Flow] with a safe implementation of [collect].
 */
public abstract class BaseFlow<T> : Flow<T>, CancellableFlow<T> {
    /**
     * This `collect` is only invoked from [collect] with a safe collector wrapper.
     */
    public abstract suspend fun collectSafely(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // The wrapper is bound to the collecting coroutine's context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs even if collectSafely throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
