/*
 * Hands Dagger the TripApi2 from TripFlightModule's shared INSTANCE. get() defers to the static
 * provide method, so each request asks the module again and the factory keeps no state of its own.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripFlightModule#provideTripFlightDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripFlightDataSourceFactory implements Factory<TripApi2> {
    @Override
    public TripApi2 get() {
        return provideTripFlightDataSource();
    }

    public static TripFlightDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TripApi2 provideTripFlightDataSource() {
        // Throws if the module returns null, instead of passing null into the graph.
        return Preconditions.checkNotNullFromProvides(TripFlightModule.INSTANCE.provideTripFlightDataSource());
    }

    private static final class InstanceHolder {
        private static final TripFlightDataSourceFactory INSTANCE = new TripFlightDataSourceFactory();
    }
}
