/*
 * Dagger factory that builds a HistoryRequestService through the HistoryModule singleton. It
 * passes the module a HistoryRepository and a HistoryRemoveDataSource taken from its two
 * providers. Unlike the two data source factories, create returns a new instance on every call,
 * because each instance holds its own pair of providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link HistoryModule#provideHistoryRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRepositoryFactory implements Factory<HistoryRequestService> {
    private final Provider<HistoryRepository> listDataSourceProvider;
    private final Provider<HistoryRemoveDataSource> removeDataSourceProvider;

    public HistoryRepositoryFactory(Provider<HistoryRepository> listDataSourceProvider, Provider<HistoryRemoveDataSource> removeDataSourceProvider) {
        this.listDataSourceProvider = listDataSourceProvider;
        this.removeDataSourceProvider = removeDataSourceProvider;
    }

    @Override
    public HistoryRequestService get() {
        // Both providers are asked again on each get, so the service receives whatever instances
        // they hand out at that moment. A null result from the module throws a
        // NullPointerException from checkNotNullFromProvides.
        return provideHistoryRepository(listDataSourceProvider.get(), removeDataSourceProvider.get());
    }

    public static HistoryRepositoryFactory create(Provider<HistoryRepository> listDataSourceProvider, Provider<HistoryRemoveDataSource> removeDataSourceProvider) {
        return new HistoryRepositoryFactory(listDataSourceProvider, removeDataSourceProvider);
    }

    public static HistoryRequestService provideHistoryRepository(HistoryRepository listDataSource, HistoryRemoveDataSource removeDataSource) {
        return Preconditions.checkNotNullFromProvides(HistoryModule.INSTANCE.provideHistoryRepository(listDataSource, removeDataSource));
    }
}
