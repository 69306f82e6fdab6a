package unnamed

/**
 * Wraps a suspend block that takes a T with a DeepRecursiveScope receiver and returns R.
 */
class DeepRecursiveFunction<T, R>(
    internal val block: suspend DeepRecursiveScope<T, R>.(T) -> R
)
