package unnamed

/**
 * A one-argument callback, as Kotlin callers pass it: a lambda taking the value.
 */
typealias ValueCallback2<P, R> = (P) -> R
