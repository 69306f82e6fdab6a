/*
 * Supplies the hotel tab's main TripDataSource from TripHotelModule.INSTANCE. Every get() goes
 * through the static provide method and the factory caches nothing, so any reuse depends on the
 * module.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripHotelModule#provideTripHotelMainDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripHotelMainDataSourceFactory implements Factory<TripDataSource> {
    @Override
    public TripDataSource get() {
        return provideTripHotelMainDataSource();
    }

    public static TripHotelMainDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TripDataSource provideTripHotelMainDataSource() {
        return Preconditions.checkNotNullFromProvides(TripHotelModule.INSTANCE.provideTripHotelMainDataSource());
    }

    private static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched, which only create() does, so one factory is
         * made lazily under the JVM's class initialization lock.
         */
        private static final TripHotelMainDataSourceFactory INSTANCE = new TripHotelMainDataSourceFactory();
    }
}
