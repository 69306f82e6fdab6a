/*
 * Factories for a plain data source and a repository that wraps a given service.
 */
package unnamed

object GnbMallModule {
    fun provideGnbMallDataSource(): GnbMallDataService {
        return GnbMallDataSource()
    }

    fun provideGnbMallService(
        dataSource: GnbMallDataService
    ): GnbMallDataService = GnbMallRepository2(dataSource)
}
