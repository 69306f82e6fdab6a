/*
 * Holds the SAM-with-receiver resolvers and a storage-manager cache from ClassDescriptor to a
 * ResolvedType that may be null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazyResolverProvider(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>,
) : ResolverProvider {
    private val resolverCache: CacheWithNullableValues<ClassDescriptor, ResolvedType> =
        storageManager.createCacheWithNullableValues()
}
