/*
 * Hand-wired factory: each call builds a new RemoteItemViewSource, or wraps the given source in a
 * repository.
 */
package unnamed

object ItemCompareModule {

    fun provideItemCompareItemViewDataSource(): RemoteItemViewSource {
        return RemoteItemViewSource()
    }

    fun provideItemCompareItemViewRepository(
        dataSource: RemoteItemViewSource
    ): ItemCompareItemViewRepository {
        return ItemCompareItemViewRepository(dataSource)
    }
}
