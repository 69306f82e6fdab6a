package unnamed

object GnbMallModule {
    /**
     * Each call builds a new data source.
     */
    fun provideGnbMallDataSource(): GnbMallDataService {
        return GnbMallDataSource()
    }

    fun provideGnbMallService(
        dataSource: GnbMallDataService
    ): GnbMallRepository2 = GnbMallRepository2(dataSource)
}
