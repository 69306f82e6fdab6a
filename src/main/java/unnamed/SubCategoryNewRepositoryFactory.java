/*
 * Builds the brand store loader for dependency injection from a header repository and a sub
 * category API. Each get() asks both providers, header first and then item, and passes the two
 * values to ReviewDataProvider.provideRepository. A null result from that method throws a
 * NullPointerException. Unlike the parameterless factories, this one keeps its two providers, so
 * create() returns a new factory on each call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ReviewDataProvider#provideRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryNewRepositoryFactory implements Factory<BrandStoreLoader> {
    private final Provider<BrandStoreHeaderRepository> headerDataSourceProvider;
    private final Provider<BrandStoreSubCategoryApi> itemDataSourceProvider;

    public SubCategoryNewRepositoryFactory(Provider<BrandStoreHeaderRepository> headerDataSourceProvider, Provider<BrandStoreSubCategoryApi> itemDataSourceProvider) {
        this.headerDataSourceProvider = headerDataSourceProvider;
        this.itemDataSourceProvider = itemDataSourceProvider;
    }

    @Override
    public BrandStoreLoader get() {
        // The providers are resolved on every call, so any reuse of the inputs depends on the
        // providers passed in, not on this factory.
        return provideRepository(headerDataSourceProvider.get(), itemDataSourceProvider.get());
    }

    public static SubCategoryNewRepositoryFactory create(Provider<BrandStoreHeaderRepository> headerDataSourceProvider, Provider<BrandStoreSubCategoryApi> itemDataSourceProvider) {
        return new SubCategoryNewRepositoryFactory(headerDataSourceProvider, itemDataSourceProvider);
    }

    /**
     * Callable with ready-made instances, bypassing the providers; the module's result must still
     * be non-null.
     */
    public static BrandStoreLoader provideRepository(BrandStoreHeaderRepository headerDataSource, BrandStoreSubCategoryApi itemDataSource) {
        return Preconditions.checkNotNullFromProvides(ReviewDataProvider.INSTANCE.provideRepository(headerDataSource, itemDataSource));
    }
}
