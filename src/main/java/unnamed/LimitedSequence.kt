package unnamed

/**
 * Yields the source after skipping its first count elements. count must not be negative.
 */
class LimitedSequence<T>(private val sequence: ItemIterable<T>, private val count: Int) : ItemIterable<T>, TakeDropIterable<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        // The skip runs lazily on the first hasNext or next call. It stops early if the source
        // runs out.
        private fun dropLeft() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            dropLeft()
            return iterator.hasNext()
        }

        override fun next(): T {
            dropLeft()
            return iterator.next()
        }
    }

    /** Returns a sequence which yields no more than [n] elements of the original sequence. */
    override fun take(n: Int): ItemIterable<T> {
        // With count 3 and take 5, this slices source elements [3, 8).
        val end = count + n
        // a negative sum means the Int range overflowed
        return if (end < 0) {
            TakeSequence(this, n)
        } else {
            SliceSequence(sequence, count, end)
        }
    }

    /** Returns a sequence which skips [n] elements of the original sequence and yields all further elements except the first [n] ones. */
    override fun drop(n: Int): ItemIterable<T> {
        // Skips are merged, so count 3 then drop 2 skips 5 source elements. An overflowing sum
        // wraps this sequence instead.
        val total = count + n
        return if (total < 0) {
            LimitedSequence(this, n)
        } else {
            LimitedSequence(sequence, total)
        }
    }
}
