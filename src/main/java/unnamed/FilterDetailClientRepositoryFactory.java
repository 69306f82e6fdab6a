/*
 * Builds the client FilterDetailDataSource through FilterDetailModule3 from a FilterDetailService
 * and an ItemCountDataSource. Each get calls get on both providers, the service first, and hands
 * the results to the module. A null result from the module throws NullPointerException.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FilterDetailModule3#provideFilterDetailClientRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailClientRepositoryFactory implements Factory<FilterDetailDataSource> {
    /**
     * Kept as providers, so the service and count source are resolved on every get rather than
     * once at construction.
     */
    private final Provider<FilterDetailService> filterDetailDataSourceProvider;
    private final Provider<ItemCountDataSource> itemCountDataSourceProvider;

    public FilterDetailClientRepositoryFactory(Provider<FilterDetailService> filterDetailDataSourceProvider, Provider<ItemCountDataSource> itemCountDataSourceProvider) {
        this.filterDetailDataSourceProvider = filterDetailDataSourceProvider;
        this.itemCountDataSourceProvider = itemCountDataSourceProvider;
    }

    @Override
    public FilterDetailDataSource get() {
        return provideFilterDetailClientRepository(filterDetailDataSourceProvider.get(), itemCountDataSourceProvider.get());
    }

    public static FilterDetailClientRepositoryFactory create(Provider<FilterDetailService> filterDetailDataSourceProvider, Provider<ItemCountDataSource> itemCountDataSourceProvider) {
        return new FilterDetailClientRepositoryFactory(filterDetailDataSourceProvider, itemCountDataSourceProvider);
    }

    /**
     * Static so callers holding the two dependencies can get the data source without a factory; it
     * applies the same null check as get.
     */
    public static FilterDetailDataSource provideFilterDetailClientRepository(FilterDetailService filterDetailDataSource, ItemCountDataSource itemCountDataSource) {
        return Preconditions.checkNotNullFromProvides(FilterDetailModule3.INSTANCE.provideFilterDetailClientRepository(filterDetailDataSource, itemCountDataSource));
    }
}
