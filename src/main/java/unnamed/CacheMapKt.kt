/*
 * Returns a ConcurrentHashMap of the given initial capacity, typed as MutableMap, for caches
 * shared across threads.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

fun <K, V> createMapForCache(initialCapacity: Int): MutableMap<K, V> = ConcurrentHashMap(initialCapacity)
