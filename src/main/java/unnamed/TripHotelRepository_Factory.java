package unnamed;

/**
 * Builds a HotelDataRepository from three providers by delegating to TripHotelModule.
 */
public final class TripHotelRepository_Factory implements Provider3<HotelDataRepository> {
  public final Provider5<TripDataSource> hotelDataSourceProvider;

  public final Provider5<HotelMoreDataSource> hotelMoreDataSourceProvider;

  public final Provider5<PopularDataSource> popularDataSourceProvider;

  public TripHotelRepository_Factory(
      Provider5<TripDataSource> hotelDataSourceProvider,
      Provider5<HotelMoreDataSource> hotelMoreDataSourceProvider,
      Provider5<PopularDataSource> popularDataSourceProvider) {
    this.hotelDataSourceProvider = hotelDataSourceProvider;
    this.hotelMoreDataSourceProvider = hotelMoreDataSourceProvider;
    this.popularDataSourceProvider = popularDataSourceProvider;
  }

  @Override
  public HotelDataRepository get() {
    // All three providers are queried on every get(), so whether instances are shared depends on
    // those providers.
    return provideTripHotelRepository(hotelDataSourceProvider.get(), hotelMoreDataSourceProvider.get(), popularDataSourceProvider.get());
  }

  public static TripHotelRepository_Factory create(
      Provider5<TripDataSource> hotelDataSourceProvider,
      Provider5<HotelMoreDataSource> hotelMoreDataSourceProvider,
      Provider5<PopularDataSource> popularDataSourceProvider) {
    return new TripHotelRepository_Factory(hotelDataSourceProvider, hotelMoreDataSourceProvider, popularDataSourceProvider);
  }

  /**
   * Lets callers that already hold the three data sources skip the providers.
   */
  public static HotelDataRepository provideTripHotelRepository(TripDataSource hotelDataSource,
      HotelMoreDataSource hotelMoreDataSource, PopularDataSource popularDataSource) {
    return Preconditions3.checkNotNullFromProvides(TripHotelModule.INSTANCE.provideTripHotelRepository(hotelDataSource, hotelMoreDataSource, popularDataSource));
  }
}
