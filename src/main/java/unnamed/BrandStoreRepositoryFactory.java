/*
 * Supplies the brand store's FamilyHeaderRepository to Dagger. get takes the header data source
 * from its provider and hands it to the module's provide method. The static
 * provideBrandStoreRepository can also be called directly with a source, without going through the
 * provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BrandStoreModule#provideBrandStoreRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandStoreRepositoryFactory implements Factory<FamilyHeaderRepository> {
    private final Provider<BrandStoreHeaderApi> headerDataSourceProvider;

    public BrandStoreRepositoryFactory(Provider<BrandStoreHeaderApi> headerDataSourceProvider) {
        this.headerDataSourceProvider = headerDataSourceProvider;
    }

    @Override
    public FamilyHeaderRepository get() {
        return provideBrandStoreRepository(headerDataSourceProvider.get());
    }

    public static BrandStoreRepositoryFactory create(Provider<BrandStoreHeaderApi> headerDataSourceProvider) {
        return new BrandStoreRepositoryFactory(headerDataSourceProvider);
    }

    public static FamilyHeaderRepository provideBrandStoreRepository(BrandStoreHeaderApi headerDataSource) {
        // If the module returns null, the call throws here rather than handing null to the
        // injected field.
        return Preconditions.checkNotNullFromProvides(BrandStoreModule.INSTANCE.provideBrandStoreRepository(headerDataSource));
    }
}
