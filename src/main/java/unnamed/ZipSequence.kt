package unnamed

/**
 * A sequence whose elements are built by [transform] from the elements of [sequence1] and [sequence2] with the same index.
 * It ends as soon as the shorter input sequence ends.
 */
class ZipSequence<T1, T2, V>(
    private val sequence1: ItemIterable<T1>,
    private val sequence2: ItemIterable<T2>,
    private val transform: (a: T1, b: T2) -> V
) : ItemIterable<V> {

    override fun iterator(): Iterator<V> = object : Iterator<V> {
        val iterator1 = sequence1.iterator()
        val iterator2 = sequence2.iterator()
        // iterator1 is checked first; once it is exhausted, iterator2.hasNext is not called.
        override fun hasNext(): Boolean = iterator1.hasNext() && iterator2.hasNext()
        // iterator1 is advanced before iterator2, even when only iterator2 has run out.
        override fun next(): V = transform(iterator1.next(), iterator2.next())
    }
}
