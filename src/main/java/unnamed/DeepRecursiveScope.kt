package unnamed

/**
 * Scope of a function that recurses on the heap; recursive calls go through [callRecursive].
 */
public sealed class DeepRecursiveScope<T, R> {

    /**
     * Calls the recursive function on the heap and suspends the current execution until it finishes.
     */
    public abstract suspend fun callRecursive(value: T): R

    /**
     * Calls another recursive function on the heap and suspends the current execution until it finishes.
     */
    public abstract suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S

    @Deprecated(
        message = "'invoke' should not be called from DeepRecursiveScope." +
                " Use 'callRecursive' to do recursion in the heap instead of the call stack.",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("this.callRecursive(value)")
    )
    /**
     * The error-level deprecation makes a direct call inside the scope fail to compile. If it is
     * reached anyway, it always throws rather than recursing on the call stack.
     */
    public operator fun DeepRecursiveFunction<*, *>.invoke(value: Any?): Nothing =
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
}
