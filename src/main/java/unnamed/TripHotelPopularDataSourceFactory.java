/*
 * Provides the PopularDataSource from TripHotelModule.INSTANCE to Dagger. get() and the static
 * method share one path, so code outside Dagger can call provideTripHotelPopularDataSource
 * directly and gets the same null check.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripHotelModule#provideTripHotelPopularDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripHotelPopularDataSourceFactory implements Factory<PopularDataSource> {
    @Override
    public PopularDataSource get() {
        return provideTripHotelPopularDataSource();
    }

    public static TripHotelPopularDataSourceFactory create() {
        // Returns the single stateless instance from the holder, which is created on the first
        // call only.
        return InstanceHolder.INSTANCE;
    }

    public static PopularDataSource provideTripHotelPopularDataSource() {
        return Preconditions.checkNotNullFromProvides(TripHotelModule.INSTANCE.provideTripHotelPopularDataSource());
    }

    private static final class InstanceHolder {
        private static final TripHotelPopularDataSourceFactory INSTANCE = new TripHotelPopularDataSourceFactory();
    }
}
