/*
 * Builds the brand front FilterDetailLoader through FilterDetailModule2 from a
 * FilterDetailRepository and an ItemCountDataSource. Each get calls get on both providers, the
 * repository first, and passes the results to the module. A null result from the module throws
 * NullPointerException.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FilterDetailModule2#provideFilterDetailBrandFrontRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailBrandFrontRepositoryFactory implements Factory<FilterDetailLoader> {
    /**
     * The providers are stored rather than their values, so the dependencies are resolved only
     * when get runs, not when the factory is built.
     */
    private final Provider<FilterDetailRepository> filterDetailDataSourceProvider;
    private final Provider<ItemCountDataSource> itemCountDataSourceProvider;

    public FilterDetailBrandFrontRepositoryFactory(Provider<FilterDetailRepository> filterDetailDataSourceProvider, Provider<ItemCountDataSource> itemCountDataSourceProvider) {
        this.filterDetailDataSourceProvider = filterDetailDataSourceProvider;
        this.itemCountDataSourceProvider = itemCountDataSourceProvider;
    }

    @Override
    public FilterDetailLoader get() {
        return provideFilterDetailBrandFrontRepository(filterDetailDataSourceProvider.get(), itemCountDataSourceProvider.get());
    }

    /**
     * Unlike the factories without dependencies, create returns a new factory on each call,
     * because each one holds its own providers.
     */
    public static FilterDetailBrandFrontRepositoryFactory create(Provider<FilterDetailRepository> filterDetailDataSourceProvider, Provider<ItemCountDataSource> itemCountDataSourceProvider) {
        return new FilterDetailBrandFrontRepositoryFactory(filterDetailDataSourceProvider, itemCountDataSourceProvider);
    }

    public static FilterDetailLoader provideFilterDetailBrandFrontRepository(FilterDetailRepository filterDetailDataSource, ItemCountDataSource itemCountDataSource) {
        return Preconditions.checkNotNullFromProvides(FilterDetailModule2.INSTANCE.provideFilterDetailBrandFrontRepository(filterDetailDataSource, itemCountDataSource));
    }
}
