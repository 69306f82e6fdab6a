package unnamed

/**
 * Wraps a suspend block that takes a T with an mf4 receiver and returns R.
 */
class kf4<T, R>(
    internal val block: suspend mf4<T, R>.(T) -> R
)
