package unnamed

/**
 * Returns the size of this iterable if it is known, or the specified [default] value otherwise.
 */
fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int =
    if (this is Collection<*>) this.size else default

/**
 * Returns the size of this iterable if it is known, or `null` otherwise.
 */
fun <T> Iterable<T>.collectionSizeOrNull(): Int? =
    if (this is Collection<T>) this.size else null

/**
 * Returns a single list of all elements from all collections in the given collection.
 */
fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        // Inner iterables are appended in order; an empty outer iterable yields an empty list.
        result.addAll(element)
    }
    return result
}

/**
 * Returns a pair of lists, where
 * *first* list is built from the first values of each pair from this collection,
 * *second* list is built from the second values of each pair from this collection.
 */
fun <T, R> Iterable<Pair<T, R>>.unzip(): Pair<List<T>, List<R>> {
    // Iterables that are not collections have unknown size, so 10 is only a starting capacity; the
    // lists still grow as needed.
    val expectedSize = collectionSizeOrDefault(10)
    val listT = ArrayList<T>(expectedSize)
    val listR = ArrayList<R>(expectedSize)
    for (pair in this) {
        listT.add(pair.first)
        listR.add(pair.second)
    }
    return listT to listR
}
