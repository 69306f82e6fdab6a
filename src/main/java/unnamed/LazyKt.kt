package unnamed

import kotlin.LazyThreadSafetyMode as LazyMode

/**
 * Defaults to SynchronizedLazy, the same as LazyMode.SYNCHRONIZED.
 */
fun <T> lazy(initializer: Producer<out T>): Lazy<T> {
    return SynchronizedLazy<T>(initializer::invoke)
}

fun <T> lazy(mode: LazyMode, initializer: Producer<out T>): Lazy<T>  {
    return when (mode) {
        LazyMode.SYNCHRONIZED -> SynchronizedLazy<T>(initializer::invoke)
        LazyMode.PUBLICATION -> SafeLazyImpl<T>(initializer)
        LazyMode.NONE -> LazyImpl<T>(initializer::invoke)
    }
}

/**
 * Same synchronized mode, with the caller's lock passed along.
 */
fun <T> lazy(lock: Any?, initializer: Producer<out T>): Lazy<T> {
    return SynchronizedLazy<T>(initializer::invoke, lock)
}
