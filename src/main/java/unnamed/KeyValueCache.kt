/*
 * A cache contract that returns the existing value for a key or creates one.
 */
package unnamed

internal interface KeyValueCache<K, V : Any> {
    fun computeIfAbsent(key: K, create: () -> V): V
}
