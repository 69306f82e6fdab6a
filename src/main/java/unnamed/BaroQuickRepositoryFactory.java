/*
 * Builds a BaroQuickRepository for Dagger from a menu data source and a header data source. Both
 * providers are kept, and each get call takes one value from each. It passes them to the module's
 * provideBaroQuickRepository, which must not return null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BaroQuickDataModule#provideBaroQuickRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaroQuickRepositoryFactory implements Factory<BaroQuickRepository> {
    private final Provider<BaroQuickMenuApi> menuDataSourceProvider;
    private final Provider<BrandStoreHeaderApi> headerDataSourceProvider;

    public BaroQuickRepositoryFactory(Provider<BaroQuickMenuApi> menuDataSourceProvider, Provider<BrandStoreHeaderApi> headerDataSourceProvider) {
        this.menuDataSourceProvider = menuDataSourceProvider;
        this.headerDataSourceProvider = headerDataSourceProvider;
    }

    @Override
    public BaroQuickRepository get() {
        // The menu source is fetched before the header source, in the order the module method
        // takes them.
        return provideBaroQuickRepository(menuDataSourceProvider.get(), headerDataSourceProvider.get());
    }

    public static BaroQuickRepositoryFactory create(Provider<BaroQuickMenuApi> menuDataSourceProvider, Provider<BrandStoreHeaderApi> headerDataSourceProvider) {
        return new BaroQuickRepositoryFactory(menuDataSourceProvider, headerDataSourceProvider);
    }

    public static BaroQuickRepository provideBaroQuickRepository(BaroQuickMenuApi menuDataSource, BrandStoreHeaderApi headerDataSource) {
        // A null from the module becomes a NullPointerException here rather than reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(BaroQuickDataModule.INSTANCE.provideBaroQuickRepository(menuDataSource, headerDataSource));
    }
}
