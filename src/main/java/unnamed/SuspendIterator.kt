package unnamed

/**
 * An iterator whose [hasNext] suspends.
 */
public interface SuspendIterator<out E> {

    public abstract operator fun next(): E
    
    public abstract suspend operator fun hasNext(): Boolean

    /**
     * Returns the next element, suspending in [hasNext].
     *
     * @throws NoSuchUiElementException if closed.
     */
    @Deprecated(message = "Since 1.3.0, binary compatibility with versions <= 1.2.x", level = DeprecationLevel.HIDDEN)
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("next")
    public suspend fun nextOrThrow(): E {
        // next is only called after hasNext has returned true.
        if (!hasNext()) throw NoSuchUiElementException("Channel was closed")
        return next()
    }

}
