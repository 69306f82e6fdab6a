/*
 * Caches values in two levels, first by serialization descriptor and then by a typed key. Values
 * are stored as Any and cast back to the key's type on read.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorCache {

    /**
     * Keys have no state, so they compare by identity and each instance is its own slot.
     */
    class CacheKey<T>

    @JvmField
    val store: MutableMap<ElementDescriptor, MutableMap<CacheKey<Any>, Any>> = createMapForCache(16)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(descriptor: ElementDescriptor, key: CacheKey<T>): T? {
        return store[descriptor]?.get(key as CacheKey<Any>) as T?
    }

    inline fun <T : Any> getOrPut(descriptor: ElementDescriptor, key: CacheKey<T>, defaultValue: () -> T): T {
        var value = get(descriptor, key)
        // Values are non-null, so null only means missing and the factory runs just then.
        if (value == null) {
            value = defaultValue()
            this[descriptor, key] = value
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> set(descriptor: ElementDescriptor, key: CacheKey<T>, value: T) {
        // Each descriptor's inner map is made on first write.
        val descriptors = store.getOrPut(descriptor, { createMapForCache(2) })
        descriptors[key as CacheKey<Any>] = value
    }
}
