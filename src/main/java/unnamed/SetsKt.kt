/*
 * Builds new LinkedHashSet copies of a set with elements added or removed, and never changes the
 * receiver. The receiver's iteration order is kept, and added elements follow at the end. Initial
 * capacities come from mapCapacity so the copy is sized up front.
 */
package unnamed

fun <T> Set<T>.minus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    for (item in this) {
        // Only the first equal item is skipped. A set holds at most one, so the result has at most
        // one fewer element.
        if (!removed && item == element) {
            removed = true
        } else {
            result.add(item)
        }
    }
    return result
}

fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

fun <T> Set<T>.plus(elements: Array<out T>): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + elements.size))
    result.addAll(this)
    result.addAll(elements)
    return result
}

fun <T> Set<T>.minus(elements: Array<out T>): Set<T> {
    val result = LinkedHashSet<T>(this)
    result.removeAll(elements)
    return result
}

fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    val result: LinkedHashSet<T> 
    val sizeOfElements = elements.collectionSizeOrNull()
    if (sizeOfElements != null) {
        result = LinkedHashSet<T>(mapCapacity(size + sizeOfElements))
    }
    else {
        // The size of the argument is unknown, so room is reserved for twice the receiver's size.
        result = LinkedHashSet<T>(mapCapacity(size * 2))
    }
    result.addAll(this)
    result.addAll(elements)
    return result
}

fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    // Non-collections are copied to a list once, so the checks below and removeAll see the same
    // elements.
    val other = elements as? Collection<T> ?: elements.toList()
    if (other.isEmpty()) return this.toSet()
    // A Set argument is probed for each receiver item. Other collections go to removeAll.
    if (other is Set) return this.filterNotTo(LinkedHashSet<T>()) { it in (other as Set<T>) }
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

fun <T> Set<T>.plus(elements: ItemIterable<out T>): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size * 2))
    result.addAll(this)
    val iterator = elements.iterator()
    while (iterator.hasNext()) result.add(iterator.next())
    return result
}

fun <T> Set<T>.minus(elements: ItemIterable<out T>): Set<T> {
    val result = LinkedHashSet<T>(this)
    val iterator = elements.iterator()
    while (iterator.hasNext()) result.remove(iterator.next())
    return result
}

/** Capacity for a hash set that holds [expectedSize] elements without rehashing at load factor 0.75. */
private fun mapCapacity(expectedSize: Int): Int = when {
    // Negative sizes are passed through unchanged.
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    // Example: 10 gives 10 / 0.75 + 1 = 14.33, which becomes 14. Sizes of 2^30 and above jump
    // straight to Int.MAX_VALUE.
    expectedSize < (1 shl (Int.SIZE_BITS - 2)) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
