package unnamed

/**
 * The standard library's continuation, which the copies of coroutine internals in this package
 * resume and intercept.
 */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
