package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless singleton that discards every value, for collecting a flow only for its side effects.
 */
object NoOpFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No op because we're simply ignoring values
    }

}
