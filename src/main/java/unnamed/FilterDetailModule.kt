/*
 * Factory functions that build the remote filter-detail data source and the front repository,
 * which is built from a requester and an item-count source; each call returns a new instance.
 */
package unnamed

object FilterDetailModule {

    fun provideFilterDetailFrontApiDataSource(): FilterDetailRequester {
        return RemoteFilterDetailFrontApiDataSource()
    }

    fun provideFilterDetailFrontRepository(
        filterDetailDataSource: FilterDetailRequester,
        itemCountDataSource: ItemCountDataSource
    ): FilterDetailLoader2 {
        return FilterDetailFrontRepository(filterDetailDataSource, itemCountDataSource)
    }
}
