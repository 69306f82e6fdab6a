/*
 * Caches one serializer per Java class in a concurrent map, creating each one lazily through the
 * factory on first lookup.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class SerializerCache2<T>(compute: ParamFunction<ClassRef<*>, ArrayLikeSerializer<T>>) :
    SerializerLookup<T> {
    val factory: ParamFunction<ClassRef<*>, ArrayLikeSerializer<T>> = compute
    val cache: ConcurrentHashMap<Class<*>, SerializerHolder<T>> = ConcurrentHashMap<Class<*>, SerializerHolder<T>>()

    @Suppress("UNCHECKED_CAST")
    override fun get(key: ClassRef<Any>): ArrayLikeSerializer<T>? {
        // Two threads may both run the factory for a new class; putIfAbsent keeps the first stored
        // holder, so every caller gets that same serializer.
        val avoidConflict = ClassReferenceUtils.getJavaClass(key)
        var entry: Any? = cache.get(avoidConflict)
        if (entry == null) {
            entry = SerializerHolder(factory.invoke(key))
            val raced: Any? = cache.putIfAbsent(avoidConflict, (entry as SerializerHolder<T>))
            if (raced != null) entry = raced
        }
        return (entry as SerializerHolder<T>).serializer
    }

    override fun isStored(key: ClassRef<*>): Boolean {
        return cache.containsKey(ClassReferenceUtils.getJavaClass(key))
    }
}
