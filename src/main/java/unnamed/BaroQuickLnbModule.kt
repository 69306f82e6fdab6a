/*
 * Factory functions: a new data source, and a repository built around a given source.
 */
package unnamed

object BaroQuickLnbModule {

    fun provideBaroQuickLnbDataSource(): BaroQuickLnbDataSource {
        return BaroQuickLnbDataSourceImpl()
    }

    fun provideBaroQuickLnbRepository(dataSource: BaroQuickLnbDataSource): BaroQuickLnbApi {
        return BaroQuickLnbRepositoryImpl(dataSource)
    }
}
