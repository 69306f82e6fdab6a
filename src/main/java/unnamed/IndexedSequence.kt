/*
 * Wraps a sequence so each element comes paired with its zero-based position, counted lazily as
 * the wrapped iterator is consumed.
 */
package unnamed

internal class IndexedSequence<T>(private val sequence: Sequence<T>) : Sequence<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> {
        class IndexedSequenceIterator(owner: IndexedSequence<T>) : Iterator<IndexedValue<T>> {
            val iterator: Iterator<T> = owner.sequence.iterator()
            var index = 0
            override fun hasNext(): Boolean = iterator.hasNext()
            override fun next(): IndexedValue<T> {
                // The index only turns negative after wrapping past Int.MAX_VALUE, and that is
                // reported instead of yielding a wrong position.
                val current = index++
                if (current < 0) throw ArithmeticException("Index overflow")
                return IndexedValue(current, iterator.next())
            }
        }
        return IndexedSequenceIterator(this@IndexedSequence)
    }
}
