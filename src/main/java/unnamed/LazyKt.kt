/*
 * Builds Lazy instances from a Producer, picking the implementation by thread-safety mode or by a
 * caller-supplied lock.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

/**
 * Defaults to SynchronizedLazy, the same as LazyThreadSafetyMode.SYNCHRONIZED.
 */
fun <T> lazy(initializer: Producer<out T>): Lazy<T> {
    return SynchronizedLazy<T>(initializer::invoke)
}

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: Producer<out T>): Lazy<T>  {
    // Covers every LazyThreadSafetyMode constant, so no else branch is needed; only PUBLICATION
    // receives the producer itself instead of its invoke reference.
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy<T>(initializer::invoke)
        LazyThreadSafetyMode.PUBLICATION -> SafeLazyImpl<T>(initializer)
        LazyThreadSafetyMode.NONE -> LazyImpl<T>(initializer::invoke)
    }
}

fun <T> lazy(lock: Any?, initializer: Producer<out T>): Lazy<T> {
    return SynchronizedLazy<T>(initializer::invoke, lock)
}
