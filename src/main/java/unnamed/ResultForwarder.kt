package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ObservableResult as ApiResponse2

/**
 * Passes every user info result to downstream unchanged.
 */
internal class ResultForwarder(private val downstream: FlowCollector<ApiResponse2<*>>) :
    FlowCollector<ApiResponse2<*>> {
    override suspend fun emit(value: ApiResponse2<*>) {
        downstream.emit(value)
    }
}
