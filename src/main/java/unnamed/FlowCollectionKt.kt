package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Accumulates value received from the flow to a collection destination.
 *
 * @param destination [MutableCollection] to accumulate received values.
 * @return the given destinations
 */
suspend fun <T, C : MutableCollection<in T>> CollectableFlow<T>.toCollection(destination: C): C {
    // Values are added in emission order, and destination is returned only after collect returns.
    // A set destination drops duplicates.
    collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            destination.add(value)
        }
    })

    return destination
}

/**
 * Collects given flow into [destination]
 */
suspend fun <T> CollectableFlow<T>.toList(destination: MutableList<T> = ArrayList()): List<T> =
    toCollection(destination)

/**
 * Collects given flow into [destination]
 */
suspend fun <T> CollectableFlow<T>.toSet(destination: MutableSet<T> = LinkedHashSet()): Set<T> =
    toCollection(destination)
