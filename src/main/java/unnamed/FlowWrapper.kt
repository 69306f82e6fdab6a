/*
 * Passes every value from the upstream flow through FlowWrapperCollector before it reaches the
 * caller's collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper<T>(
    private val upstream: CollectableFlow<T?>
) : CancellableFlow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) = upstream.collect(
        FlowWrapperCollector(collector)
    )
}
