/*
 * Creates the filter-detail data source, then wraps it with an item-count source in a brand
 * repository that is exposed as a loader.
 */
package unnamed

object FilterDetailModule2 {

    fun provideFilterDetailBrandFrontApiDataSource(): FilterDetailRepository =
        FilterDetailDataSource2()

    fun provideFilterDetailBrandFrontRepository(
        filterDetailDataSource: FilterDetailRepository,
        itemCountDataSource: ItemCountDataSource
    ): FilterDetailLoader = FilterDetailBrandRepository(
        filterDetailDataSource,
        itemCountDataSource
    )
}
