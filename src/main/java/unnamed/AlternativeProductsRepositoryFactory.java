/*
 * Dagger factory that builds the alternative products API from AlternativeProductsModule. get
 * first pulls a data source from dataSourceProvider, then passes it to the module's provider
 * method, so the two factories chain in that order.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AlternativeProductsModule#provideAlternativeProductsRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlternativeProductsRepositoryFactory implements Factory<AlternativeProductApi> {
    /**
     * Asked on every get call. Whether it returns a new or a shared source depends on the provider
     * Dagger passes in.
     */
    private final Provider<AlternativeProductsSource> dataSourceProvider;

    public AlternativeProductsRepositoryFactory(Provider<AlternativeProductsSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public AlternativeProductApi get() {
        // Adds no caching of its own, so each get returns whatever the module builds for that
        // call.
        return provideAlternativeProductsRepository(dataSourceProvider.get());
    }

    public static AlternativeProductsRepositoryFactory create(Provider<AlternativeProductsSource> dataSourceProvider) {
        // Unlike the data source factory, this makes a new factory per call, because each one is
        // bound to its own provider.
        return new AlternativeProductsRepositoryFactory(dataSourceProvider);
    }

    public static AlternativeProductApi provideAlternativeProductsRepository(AlternativeProductsSource dataSource) {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(AlternativeProductsModule.INSTANCE.provideAlternativeProductsRepository(dataSource));
    }
}
