/*
 * Passes every result it gets straight on to the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ResultForwarder(private val downstream: FlowCollector<ObservableResult<*>>) :
    FlowCollector<ObservableResult<*>> {
    override suspend fun emit(value: ObservableResult<*>) {
        downstream.emit(value)
    }
}
