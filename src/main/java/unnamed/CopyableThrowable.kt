package unnamed

/**
 * Implemented by [Throwable] subclasses that can create a copy of themselves.
 */
interface CopyableThrowable<T> where T : Throwable, T : CopyableThrowable<T> {
    /**
     * Returns a copy of this exception, or `null`.
     */
    fun createCopy(): T?
}
