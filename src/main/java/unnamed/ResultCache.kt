/*
 * Caches serializer creation per ordered list of types. runCatching stores failures too, so once a
 * result is stored its producer is not run again.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ResultCache<T : Any> {
    private val cache = ConcurrentHashMap<List<KTypeWrapper>, Result<ArrayLikeSerializer<T>>>()

    fun computeIfAbsent(types: List<KotlinTypeModel>, producer: () -> ArrayLikeSerializer<T>): Result<ArrayLikeSerializer<T>> {
        return cache.getOrPut(types.map { KTypeWrapper(it) }) { runCatching { producer() } }
    }
}
