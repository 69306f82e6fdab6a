/*
 * Memoises serializer lookups per Java class and list of type models, wrapping each compute call
 * in runCatching so that callers receive a Result.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class ProviderCache<T>(
    private val compute: (KClass<Any>, List<KotlinTypeModel>) -> ArrayLikeSerializer<T>
) : TypedResolver<T> {
    
    private val cache = ConcurrentHashMap<Class<*>, ResultCache<T>>()
    
    override fun get(
        key: KClass<Any>,
        types: List<KotlinTypeModel>
    ): Result<ArrayLikeSerializer<T>> {
        val javaClass = key.java
        val typeMap = cache.getOrPut(javaClass) { ResultCache() }
        // Within each class's cache, the wrapped list serves as the key.
        val wrappedTypes = types.map { KTypeWrapper(it) }
        // a failed computation is cached as well
        return typeMap.results.getOrPut(wrappedTypes) { runCatching { compute(key, types) } }
    }
}
