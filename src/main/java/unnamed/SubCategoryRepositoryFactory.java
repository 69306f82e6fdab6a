/*
 * Builds the sub category data source for dependency injection from three inputs: a header
 * service, a filter data source and a sub category service. Each get() resolves the three
 * providers in that order and hands the values to DataSourceModule.provideRepository. Its result
 * must be non-null, or a NullPointerException is thrown. The factory stores its providers, and
 * create() returns a new instance on each call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link DataSourceModule#provideRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryRepositoryFactory implements Factory<BrandStoreSubCategoryDataSource> {
    private final Provider<BrandStoreHeaderService> headerDataSourceProvider;
    private final Provider<FilterDataSource> filterDataSourceProvider;
    private final Provider<BrandStoreSubCategoryService> itemDataSourceProvider;

    public SubCategoryRepositoryFactory(Provider<BrandStoreHeaderService> headerDataSourceProvider, Provider<FilterDataSource> filterDataSourceProvider, Provider<BrandStoreSubCategoryService> itemDataSourceProvider) {
        this.headerDataSourceProvider = headerDataSourceProvider;
        this.filterDataSourceProvider = filterDataSourceProvider;
        this.itemDataSourceProvider = itemDataSourceProvider;
    }

    @Override
    public BrandStoreSubCategoryDataSource get() {
        // The arguments follow the parameter order of provideRepository. Swapping the header and
        // item providers would not compile, because the two service types differ.
        return provideRepository(headerDataSourceProvider.get(), filterDataSourceProvider.get(), itemDataSourceProvider.get());
    }

    public static SubCategoryRepositoryFactory create(Provider<BrandStoreHeaderService> headerDataSourceProvider, Provider<FilterDataSource> filterDataSourceProvider, Provider<BrandStoreSubCategoryService> itemDataSourceProvider) {
        return new SubCategoryRepositoryFactory(headerDataSourceProvider, filterDataSourceProvider, itemDataSourceProvider);
    }

    /**
     * Static so a component can pass instances it already holds; each call goes to the module
     * again, with no caching here.
     */
    public static BrandStoreSubCategoryDataSource provideRepository(BrandStoreHeaderService headerDataSource, FilterDataSource filterDataSource, BrandStoreSubCategoryService itemDataSource) {
        return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRepository(headerDataSource, filterDataSource, itemDataSource));
    }
}
