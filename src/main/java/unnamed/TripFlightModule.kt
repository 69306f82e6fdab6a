package unnamed

/**
 * Builds the trip flight data source, and a repository that wraps it; each call returns new
 * instances.
 */
object TripFlightModule {

    fun provideTripFlightDataSource(): TripApi2 {
        return TripFlightDataSourceImpl()
    }

    fun provideTripFlightRepository(
        flightDataSource: TripApi2
    ): TripRequestApi {
        return TripDataRepository(flightDataSource)
    }
}
