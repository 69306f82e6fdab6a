/*
 * Flow collector that adds one to the shared counter's element for each emitted value the suspend
 * predicate accepts.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CountPredicateCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val counter: ElementHolder,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(predicate(value)) counter.element++
    }
}
