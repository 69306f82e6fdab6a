package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Creates an iterator whose elements are produced lazily by [block].
 */
public fun <T> iterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The iterator acts as both scope and completion. The block does not run until the first
    // hasNext or next.
    iterator.setNextStep(block.createCoroutineUnintercepted(iterator, iterator))
    return iterator
}

/**
 * Builds a sequence that runs [builderAction] anew every time iteration is begun.
 */
public fun <T> sequence(
        builderAction: suspend SequenceScope<T>.() -> Unit
): ItemIterable<T> = object : ItemIterable<T>{
    // Each call starts a new coroutine, so every iteration runs builderAction again from the
    // start.
    override fun iterator(): Iterator<T> = unnamed.iterator(builderAction)
}
