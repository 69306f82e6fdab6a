/*
 * Gives Dagger the HotelMoreDataSource that TripHotelModule.INSTANCE builds, calling the module on
 * each get() with nothing stored in the factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripHotelModule#provideTripHotelMoreDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripHotelMoreDataSourceFactory implements Factory<HotelMoreDataSource> {
    @Override
    public HotelMoreDataSource get() {
        return provideTripHotelMoreDataSource();
    }

    public static TripHotelMoreDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HotelMoreDataSource provideTripHotelMoreDataSource() {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // missing source fails at injection rather than later at first use.
        return Preconditions.checkNotNullFromProvides(TripHotelModule.INSTANCE.provideTripHotelMoreDataSource());
    }

    private static final class InstanceHolder {
        private static final TripHotelMoreDataSourceFactory INSTANCE = new TripHotelMoreDataSourceFactory();
    }
}
