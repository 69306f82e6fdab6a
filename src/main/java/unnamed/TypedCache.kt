/*
 * Memoizes serializers per class and per list of type arguments, wrapping type models in
 * KTypeWrapper as map keys and computing missing entries with the supplied function.
 */
package unnamed

import kotlin.reflect.KClass

internal class TypedCache<T>(
    private val compute: (KClass<Any>, List<KotlinTypeModel>) -> ArrayLikeSerializer<T>
) : TypedResolver<T> {
    private val cache = ClassValueCache<ResultCache<T>>()

    override fun get(key: KClass<Any>, types: List<KotlinTypeModel>): Result<ArrayLikeSerializer<T>> {
        val holder = cache.get(key.java)
        val resultCache = holder.reference.get() ?: holder.getOrSetWithLock { ResultCache<T>() }
        return resultCache.cache.getOrPut(types.map {
            KTypeWrapper(
                it
            )
        }) {
            // runCatching stores failures too, so a throwing compute is not retried for the same
            // key and types.
            runCatching {
                compute.invoke(
                    key,
                    types
                )
            }
        }
    }

}
