package unnamed

/**
 * Pairs each element with its zero-based position. For example, the third element comes back with
 * index 2.
 */
class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): IndexedValue<T> {
        val current = index++
        // the running index turns negative once it passes Int.MAX_VALUE
        if (current < 0) throw ArithmeticException("Index overflow")
        return IndexedValue(current, iterator.next())
    }
}
