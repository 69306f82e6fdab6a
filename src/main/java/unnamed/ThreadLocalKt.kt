/*
 * Maps the common thread-local type and factory onto a new JVM ThreadLocal.
 */
package unnamed

public typealias CommonThreadLocal<T> = ThreadLocal<T>

public fun <T> commonThreadLocal(name: MarkerSymbol): ThreadLocal<T> = ThreadLocal()
