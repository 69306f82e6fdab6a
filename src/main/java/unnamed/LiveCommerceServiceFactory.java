/*
 * Dagger factory for the LiveCommerceMultiRepository. Each get asks the injected provider for a
 * data source and passes it to LiveCommerceProvider's method.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link LiveCommerceProvider#provideLiveCommerceService}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveCommerceServiceFactory implements Factory<LiveCommerceMultiRepository> {
    private final Provider<LiveCommerceDataSource> dataSourceProvider;

    public LiveCommerceServiceFactory(Provider<LiveCommerceDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LiveCommerceMultiRepository get() {
        // The data source is taken at get time, not at construction, so the provider's own scoping
        // decides whether calls share one source.
        return provideLiveCommerceService(dataSourceProvider.get());
    }

    public static LiveCommerceServiceFactory create(Provider<LiveCommerceDataSource> dataSourceProvider) {
        return new LiveCommerceServiceFactory(dataSourceProvider);
    }

    public static LiveCommerceMultiRepository provideLiveCommerceService(LiveCommerceDataSource dataSource) {
        // A null from the provider method throws NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(LiveCommerceProvider.INSTANCE.provideLiveCommerceService(dataSource));
    }
}
