package unnamed

internal class TakeSequence<T>
/** Creates a sequence that returns at most [count] elements of the original sequence. */
(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, TakeDropIterable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            /**
             * Each iterator gets its own counter, so the sequence can be iterated again from the
             * full count.
             */
            var left = count
            val iterator = sequence.iterator()

            override fun hasNext(): Boolean {
                // Checking left first means the source is no longer queried once the limit is
                // reached.
                return left > 0 && iterator.hasNext()
            }

            override fun next(): T {
                // Past the limit this throws even when the source has more elements.
                if (left == 0) throw NoSuchElementException()
                left--
                return iterator.next()
            }
        }
    }

    /** Returns the lesser of this or `n` elements of the original sequence. */
    override fun take(n: Int): Sequence<T> = if (n >= count) this else TakeSequence(sequence, n)

    /** Re-routes drop(n) to the original sequence. */
    override fun drop(n: Int): Sequence<T> =
        if (n >= count) emptySequence() else DropSequence(sequence, n, count)
}
