/*
 * Each call creates a new remote data source, or a repository around a supplied source.
 */
package unnamed

object ProgressBarModule {

    fun provideProgressBarDataSource(): ProgressBarApi {
        return RemoteProgressBarDataSource()
    }

    fun provideProgressBarRepository(
        mainDataSource: ProgressBarApi,
    ): ProgressBarService {
        return ProgressBarRepositoryImpl(mainDataSource)
    }
}
