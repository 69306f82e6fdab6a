/*
 * Chooses between two serializer cache implementations from one startup probe, both for plain
 * class lookups and for lookups keyed by class plus type arguments.
 */
package unnamed

// Chooses the cache implementation depending on whether java.lang.ClassValue is available
private val hasClassValue = try {
    Class.forName("java.lang.ClassValue")
    true
} catch (e: Throwable) {
    false
}

internal fun <T : Any> createCache(
    factory: ParamFunction<in ClassRef<*>, out ArrayLikeSerializer<T>>
): SerializerLookup<T?> = if (hasClassValue) SerializerCache(factory) else SerializerCache2(factory)

internal fun <T : Any> createParametrizedCache(
    factory: BinaryFunction<in ClassRef<Any>, in List<KotlinTypeModel>, out ArrayLikeSerializer<T>>
): TypedResolver<T?> = if (hasClassValue) TypedCache(factory) else ProviderCache(factory)
