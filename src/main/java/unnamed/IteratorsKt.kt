package unnamed

/**
 * Consumes the iterator; a second pass over it yields no elements.
 */
fun <T> Iterator<T>.forEach(operation: (T) -> Unit) {
    for (element in this) operation.invoke(element)
}

/**
 * Returns an iterator that wraps each element of the original iterator
 * into an [IndexedValue] containing the index of that element and the element itself.
 */
fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> = IndexingIterator(this)
