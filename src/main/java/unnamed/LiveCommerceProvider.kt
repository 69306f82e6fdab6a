/*
 * Builds the live-commerce data source and wraps a given source in a repository.
 */
package unnamed

object LiveCommerceProvider {

    fun provideLiveCommerceDataSource(): LiveCommerceDataSource {
        return LiveCommerceMultiDataSource()
    }

    fun provideLiveCommerceService(dataSource: LiveCommerceDataSource): LiveCommerceMultiRepository {
        return LiveCommerceMultiRepository(dataSource)
    }
}
