package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Wraps a sequence so that it can be iterated only once.
 */
internal class ConsumeOnceSequence<T>(sequence: ItemIterable<T>) : ItemIterable<T> {
    private val sequenceRef = AtomicReference<ItemIterable<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet clears the reference atomically, so only one caller gets the iterator. Every
        // later call throws.
        val sequence = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
