/*
 * Supplies the filter detail data layer: a remote data source, and a repository that combines it
 * with an item count source.
 */
package unnamed

object FilterDetailModule3 {
    
    
    fun provideFilterDetailClientApiDataSource(): FilterDetailService {
        return RemoteFilterDetailDataSource()
    }
    
    fun provideFilterDetailClientRepository(
        filterDetailDataSource: FilterDetailService,
        itemCountDataSource: ItemCountDataSource
    ): FilterDetailDataSource {
        
        return FilterDetailClientRepository(filterDetailDataSource, itemCountDataSource)
    }
}
