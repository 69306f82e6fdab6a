/*
 * Counts a flow's emissions by collecting it to the end, either every value or only those a
 * suspend predicate accepts, with an ElementHolder as the tally.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> CollectableFlow<T>.count(): Int {
    val count = ElementHolder()
    collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            count.element++
        }
    })
    return count.element
}

suspend fun <T> CollectableFlow<T>.count(predicate: suspend (T) -> Boolean): Int {
    val count = ElementHolder()
    val collector: FlowCollector<T> = CountPredicateCollector(predicate, count)
    collect(collector)
    return count.element
}
