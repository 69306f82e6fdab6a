/*
 * Builds the brand store sub-category data layer. The three factories each return a new remote
 * source for header, filter or item data, and provideRepository joins them into a
 * SubCategoryRepository. Every call creates new instances.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.RemoteBrandStoreSubCategoryItemDataSource as BrandStoreSubCategoryItemDataSource

@StabilityInferred(parameters = 1)
object DataSourceModule {
    fun provideRepository(
        headerDataSource: BrandStoreHeaderService,
        filterDataSource: FilterDataSource,
        itemDataSource: BrandStoreSubCategoryService,
    ): BrandStoreSubCategoryDataSource = SubCategoryRepository(headerDataSource, filterDataSource, itemDataSource)

    fun provideHeaderDataSource(): BrandStoreHeaderService = RemoteBrandStoreSubCategoryHeaderDataSource()
    fun provideFilterDataSource(): FilterDataSource = RemoteBrandStoreSubCategoryFilterDataSource()
    /**
     * Returns RemoteBrandStoreSubCategoryItemDataSource through the import alias.
     */
    fun provideItemDataSource(): BrandStoreSubCategoryService = BrandStoreSubCategoryItemDataSource()
}
