/*
 * Supplies the trip popular service to Dagger from the data module. Each get calls the provide
 * method again, and a null result throws through checkNotNullFromProvides. Having no dependencies,
 * the factory is one instance, held in a holder class that is loaded lazily.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripPopularDataModule#provideTripPopularDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripPopularDataSourceFactory implements Factory<TripPopularService> {
    @Override
    public TripPopularService get() {
        return provideTripPopularDataSource();
    }

    public static TripPopularDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TripPopularService provideTripPopularDataSource() {
        return Preconditions.checkNotNullFromProvides(TripPopularDataModule.INSTANCE.provideTripPopularDataSource());
    }

    private static final class InstanceHolder {
        private static final TripPopularDataSourceFactory INSTANCE = new TripPopularDataSourceFactory();
    }
}
