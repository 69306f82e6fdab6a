/*
 * Factory functions that build a new remote trip popular service and its repository on each call.
 */
package unnamed

object TripPopularDataModule {
    fun provideTripPopularDataSource(): TripPopularService {
        return RemoteTripPopularService()
    }

    fun provideTripPopularRepository(dataSource: TripPopularService): TripRepository {
        return TripPopularRepository(dataSource)
    }
}
