/*
 * Supplies a HotelDataRepository for Dagger. It takes one instance from each of three providers
 * and passes them to TripHotelModule.INSTANCE.provideTripHotelRepository. get() repeats this on
 * every call without caching the result. The static method lets generated code make the same call
 * with dependencies it already holds.
 */
package unnamed;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripHotelRepository_Factory implements Factory<HotelDataRepository> {
  public final Provider<TripDataSource> hotelDataSourceProvider;

  public final Provider<HotelMoreDataSource> hotelMoreDataSourceProvider;

  public final Provider<PopularDataSource> popularDataSourceProvider;

  public TripHotelRepository_Factory(
      Provider<TripDataSource> hotelDataSourceProvider,
      Provider<HotelMoreDataSource> hotelMoreDataSourceProvider,
      Provider<PopularDataSource> popularDataSourceProvider) {
    this.hotelDataSourceProvider = hotelDataSourceProvider;
    this.hotelMoreDataSourceProvider = hotelMoreDataSourceProvider;
    this.popularDataSourceProvider = popularDataSourceProvider;
  }

  @Override
  public HotelDataRepository get() {
    // The providers are read in parameter order. Each get() may return a new or a shared instance,
    // depending on how that provider is scoped.
    return provideTripHotelRepository(hotelDataSourceProvider.get(), hotelMoreDataSourceProvider.get(), popularDataSourceProvider.get());
  }

  public static TripHotelRepository_Factory create(
      Provider<TripDataSource> hotelDataSourceProvider,
      Provider<HotelMoreDataSource> hotelMoreDataSourceProvider,
      Provider<PopularDataSource> popularDataSourceProvider) {
    return new TripHotelRepository_Factory(hotelDataSourceProvider, hotelMoreDataSourceProvider, popularDataSourceProvider);
  }

  public static HotelDataRepository provideTripHotelRepository(TripDataSource hotelDataSource,
      HotelMoreDataSource hotelMoreDataSource, PopularDataSource popularDataSource) {
    // Throws NullPointerException if the module method returns null, so a null repository never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(TripHotelModule.INSTANCE.provideTripHotelRepository(hotelDataSource, hotelMoreDataSource, popularDataSource));
  }
}
