/*
 * Supplies the brand products repository to Dagger. get takes a BrandProductsApi from the injected
 * provider and passes it to the module's provide method. The static create and
 * provideBrandProductsRepository let a component build the factory or run the provide step
 * directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BrandProductsModule#provideBrandProductsRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandProductsRepositoryFactory implements Factory<BrandProductTaskApi> {
    private final Provider<BrandProductsApi> sourceProvider;

    public BrandProductsRepositoryFactory(Provider<BrandProductsApi> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public BrandProductTaskApi get() {
        // Each get asks the provider again; this factory keeps no instance of its own.
        return provideBrandProductsRepository(sourceProvider.get());
    }

    public static BrandProductsRepositoryFactory create(Provider<BrandProductsApi> sourceProvider) {
        return new BrandProductsRepositoryFactory(sourceProvider);
    }

    public static BrandProductTaskApi provideBrandProductsRepository(BrandProductsApi source) {
        // A null from the module throws here instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(BrandProductsModule.INSTANCE.provideBrandProductsRepository(source));
    }
}
