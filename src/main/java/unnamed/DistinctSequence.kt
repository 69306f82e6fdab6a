/*
 * Each call to iterator hands a new source iterator and the key selector to a fresh
 * DistinctIterator.
 */
package unnamed

internal class DistinctSequence<T, K>(source: ItemIterable<T>, keySelector: ParamFunction<T, K>) : ItemIterable<T> {
    private val source: ItemIterable<T> = source
    private val keySelector: ParamFunction<T, K> = keySelector

    override fun iterator(): Iterator<T> = DistinctIterator(source.iterator(), keySelector)
}
