package unnamed

/**
 * Defaults to SynchronizedLazy, the same as LazyMode.SYNCHRONIZED.
 */
fun <T> lazy(initializer: Producer<out T>): Lazy<T> {
    return SynchronizedLazy<T>(initializer)
}

fun <T> lazy(mode: LazyMode, initializer: Producer<out T>): Lazy<T>  {
    return when (mode) {
        LazyMode.SYNCHRONIZED -> SynchronizedLazy<T>(initializer)
        LazyMode.PUBLICATION -> SafeLazyImpl<T>(initializer)
        LazyMode.NONE -> LazyImpl<T>(initializer)
    }
}

/**
 * Same synchronized mode, with the caller's lock passed along.
 */
fun <T> lazy(lock: Any?, initializer: Producer<out T>): Lazy<T> {
    return SynchronizedLazy<T>(initializer, lock)
}
