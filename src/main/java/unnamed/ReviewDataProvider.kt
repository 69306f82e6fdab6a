/*
 * Builds the brand store sub category header and item data sources and combines them into one
 * repository, returning new instances on every call.
 */
package unnamed

import unnamed.BrandStoreLoader as NewSeDataRepository

object ReviewDataProvider {
    fun provideHeaderDataSource(): BrandStoreHeaderRepository {
        return RemoteBrandStoreSubCategoryHeaderDataSource2()
    }

    fun provideItemDataSource(): BrandStoreSubCategoryApi {
        return RemoteBrandStoreSubCategoryItemNewDataSource()
    }


    fun provideRepository(headerDataSource: BrandStoreHeaderRepository, itemDataSource: BrandStoreSubCategoryApi): NewSeDataRepository {
        return SubCategoryRepositoryImpl(headerDataSource, itemDataSource)
    }
}
