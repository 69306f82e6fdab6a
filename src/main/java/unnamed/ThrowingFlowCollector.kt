/*
 * Collector that throws the given error on the first emitted value, ending collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrowingFlowCollector(private val error: Throwable) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            throw error
        }
    }
