/*
 * Manual factory for the hotel repository and its three data sources; each provide call constructs
 * a new instance with no caching, and the caller wires the sources into the repository.
 */
package unnamed

public object TripHotelModule {

    public fun provideTripHotelRepository(
        mainDataSource: TripDataSource,
        moreDataSource: HotelMoreDataSource,
        popularDataSource: PopularDataSource
    ): HotelDataRepository =
        HotelDataRepository(mainDataSource, moreDataSource, popularDataSource)

    public fun provideTripHotelMainDataSource(): TripDataSource = TripHotelMainDataSource()

    public fun provideTripHotelMoreDataSource(): HotelMoreDataSource = TripHotelMoreDataSource()

    public fun provideTripHotelPopularDataSource(): PopularDataSource = TripHotelPopularDataSource()
}
