/*
 * Factory functions that create remote data sources and join four of them into one repository.
 * Callers build the data, item, repurchase-best and review-best sources first and pass them to
 * provideFrequentlyService, which hands them to FrequentlyRepositoryImpl in that order. Each call
 * makes a new object, and nothing is cached.
 */
package unnamed

object FrequentlyModule2 {
    fun provideFrequentlyDataSource(): FrequentlyDataRepository {
        return RemoteFrequentlyDataSource()
    }

    fun provideFrequentlyItemSource(): FrequentlyItemDataSource {
        return RemoteFrequentlyItemDataSource()
    }

    fun provideFrequentlyService(
        dataDataSource: FrequentlyDataRepository,
        itemDataSource: FrequentlyItemDataSource,
        repurchaseBestDataSource: RepurchaseBestDataSource,
        reviewBestDataSource: ReviewBestDataSource
    ): FrequentlyItemRepository {
        return FrequentlyRepositoryImpl(
            dataDataSource,
            itemDataSource,
            repurchaseBestDataSource,
            reviewBestDataSource
        )
    }

    fun provideRepurchaseBestDataSource(): RepurchaseBestDataSource {
        return RemoteFrequentlyRepurchaseBestDataSource()
    }

    fun provideReviewBestDataSource(): ReviewBestDataSource {
        return RemoteFrequentlyReviewBestDataSource()
    }
}
