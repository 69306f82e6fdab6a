/*
 * Supplies RelayAssoDataSource2 by taking a RelayAssoDataSource from the injected provider and
 * passing it to RelayAssoModule. Because the factory holds that provider, create returns a new
 * factory each time rather than a shared one.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link RelayAssoModule#provideRelayAssoItemRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelayAssoItemRepositoryFactory implements Factory<RelayAssoDataSource2> {
    private final Provider<RelayAssoDataSource> dataSourceProvider;

    public RelayAssoItemRepositoryFactory(Provider<RelayAssoDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public RelayAssoDataSource2 get() {
        // The provider is asked again on each get, so whether the data source is reused is up to
        // that provider.
        return provideRelayAssoItemRepository(dataSourceProvider.get());
    }

    public static RelayAssoItemRepositoryFactory create(Provider<RelayAssoDataSource> dataSourceProvider) {
        return new RelayAssoItemRepositoryFactory(dataSourceProvider);
    }

    public static RelayAssoDataSource2 provideRelayAssoItemRepository(RelayAssoDataSource dataSource) {
        // A null from the module method throws NullPointerException instead of entering the graph.
        return Preconditions.checkNotNullFromProvides(RelayAssoModule.INSTANCE.provideRelayAssoItemRepository(dataSource));
    }
}
