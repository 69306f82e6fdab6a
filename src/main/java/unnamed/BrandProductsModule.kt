/*
 * Builds the remote brand products data source and wraps a supplied source in the repository
 * implementation.
 */
package unnamed

import unnamed.BrandProductTaskApi as BrandProductsRepository

object BrandProductsModule {

    fun provideBrandProductsDataSource(): BrandProductsApi {
        return RemoteBrandProductsDataSource()
    }

    fun provideBrandProductsRepository(source: BrandProductsApi): BrandProductsRepository = BrandProductsRepositoryImpl(source)
}
