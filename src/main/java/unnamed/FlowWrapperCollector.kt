/*
 * Forwards each value to the wrapped collector only while the collecting coroutine is active;
 * after cancellation, emit throws CancellationException instead.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowWrapperCollector<T>(
    private val collector: FlowCollector<T?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        coroutineContext.ensureActive()
        collector.emit(value)
    }
}
