/*
 * Each iterator() call draws a fresh iterator from the factory and pairs each value with its
 * index.
 */
package unnamed

class FactorySequence<out T>(private val iteratorFactory: Producer<Iterator<T>>) : Iterable<IndexedValue<T>> {
    override fun iterator() = IndexingIterator(iteratorFactory())
}
