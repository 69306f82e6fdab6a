/*
 * Factory functions: one creates a new remote relay data source, and the other wraps a given data
 * source in a repository.
 */
package unnamed

import unnamed.RemoteRelayAssoItemDataSource as RelayAssoItemDataSourceImpl

object RelayAssoModule {
    fun provideRelayAssoItemDataSource(): RelayAssoDataSource {
        return RelayAssoItemDataSourceImpl()
    }

    fun provideRelayAssoItemRepository(dataSource: RelayAssoDataSource): RelayAssoDataSource2 {
        return RelayAssoItemRepositoryImpl(dataSource)
    }
}
