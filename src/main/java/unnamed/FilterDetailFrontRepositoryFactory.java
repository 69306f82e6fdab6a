/*
 * Builds a FilterDetailLoader2 for Dagger from a FilterDetailRequester and an ItemCountDataSource.
 * The constructor stores the two providers. Each get call takes one value from each provider and
 * hands them to the static provide method, which delegates to FilterDetailModule and throws
 * through checkNotNullFromProvides if the module returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link FilterDetailModule#provideFilterDetailFrontRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterDetailFrontRepositoryFactory implements Factory<FilterDetailLoader2> {
    private final Provider<FilterDetailRequester> filterDetailDataSourceProvider;
    private final Provider<ItemCountDataSource> itemCountDataSourceProvider;

    public FilterDetailFrontRepositoryFactory(Provider<FilterDetailRequester> filterDetailDataSourceProvider, Provider<ItemCountDataSource> itemCountDataSourceProvider) {
        this.filterDetailDataSourceProvider = filterDetailDataSourceProvider;
        this.itemCountDataSourceProvider = itemCountDataSourceProvider;
    }

    @Override
    public FilterDetailLoader2 get() {
        // Both providers are asked again on every get call, so whether two loaders share a source
        // depends on how those providers are scoped.
        return provideFilterDetailFrontRepository(filterDetailDataSourceProvider.get(), itemCountDataSourceProvider.get());
    }

    public static FilterDetailFrontRepositoryFactory create(Provider<FilterDetailRequester> filterDetailDataSourceProvider, Provider<ItemCountDataSource> itemCountDataSourceProvider) {
        // A new factory is built on each call rather than shared, because each one holds its own
        // pair of providers.
        return new FilterDetailFrontRepositoryFactory(filterDetailDataSourceProvider, itemCountDataSourceProvider);
    }

    public static FilterDetailLoader2 provideFilterDetailFrontRepository(FilterDetailRequester filterDetailDataSource, ItemCountDataSource itemCountDataSource) {
        return Preconditions.checkNotNullFromProvides(FilterDetailModule.INSTANCE.provideFilterDetailFrontRepository(filterDetailDataSource, itemCountDataSource));
    }
}
