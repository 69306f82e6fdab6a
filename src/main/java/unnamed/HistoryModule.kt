/*
 * Builds the history data layer by hand: remote list and remove sources, which are combined into a
 * HistoryRepository2 returned as the HistoryRequestService.
 */
package unnamed

object HistoryModule {
    fun provideHistoryListDataSource(): HistoryRepository {
        return RemoteHistoryListDataSource()
    }

    fun provideHistoryRemoveDataSource(): HistoryRemoveDataSource {
        return RemoteHistoryRemoveDataSource()
    }

    fun provideHistoryRepository(listDataSource: HistoryRepository, removeDataSource: HistoryRemoveDataSource): HistoryRequestService {
        return HistoryRepository2(listDataSource, removeDataSource)
    }
}
