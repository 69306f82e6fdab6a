/*
 * Lets Dagger supply a TripApi. get takes a data source from its provider and passes it to the
 * module's provider method. The static provideTripCategoryRepository calls that same method
 * directly, and create builds a factory from a provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link TripCategoryModule#provideTripCategoryRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripCategoryRepositoryFactory implements Factory<TripApi> {
    private final Provider<TripCategoryDataSource> dataSourceProvider;

    public TripCategoryRepositoryFactory(Provider<TripCategoryDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public TripApi get() {
        // Each get asks the provider and the module again; whether a new repository comes back
        // depends on them.
        return provideTripCategoryRepository(dataSourceProvider.get());
    }

    public static TripCategoryRepositoryFactory create(Provider<TripCategoryDataSource> dataSourceProvider) {
        return new TripCategoryRepositoryFactory(dataSourceProvider);
    }

    public static TripApi provideTripCategoryRepository(TripCategoryDataSource dataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(TripCategoryModule.INSTANCE.provideTripCategoryRepository(dataSource));
    }
}
