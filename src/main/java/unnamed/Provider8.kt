package unnamed

/**
 * Covariant in T, so a Provider of a subtype also serves as a Provider of its supertype.
 */
interface Provider<out T> : Producer<T> {
    /**
     * Returns an instance.
     */
    override operator fun invoke(): T
}
