/*
 * Builds the trip repository from the trip popular service. The service provider is stored and
 * resolved only inside get, so each get pulls a service and passes it to the module's provide
 * method. That method must not return null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripPopularDataModule#provideTripPopularRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripPopularRepositoryFactory implements Factory<TripRepository> {
    private final Provider<TripPopularService> dataSourceProvider;

    public TripPopularRepositoryFactory(Provider<TripPopularService> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public TripRepository get() {
        return provideTripPopularRepository(dataSourceProvider.get());
    }

    /**
     * Unlike the dependency-free factories, create returns a new factory on each call, bound to
     * the given provider.
     */
    public static TripPopularRepositoryFactory create(Provider<TripPopularService> dataSourceProvider) {
        return new TripPopularRepositoryFactory(dataSourceProvider);
    }

    public static TripRepository provideTripPopularRepository(TripPopularService dataSource) {
        return Preconditions.checkNotNullFromProvides(TripPopularDataModule.INSTANCE.provideTripPopularRepository(dataSource));
    }
}
