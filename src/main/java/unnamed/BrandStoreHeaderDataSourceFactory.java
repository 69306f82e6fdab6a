/*
 * Supplies the brand store header data source to Dagger. The module method takes no arguments, so
 * the factory holds no providers, and create returns one shared instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BrandStoreModule#provideHeaderDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandStoreHeaderDataSourceFactory implements Factory<BrandStoreHeaderApi> {
    @Override
    public BrandStoreHeaderApi get() {
        return provideHeaderDataSource();
    }

    public static BrandStoreHeaderDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BrandStoreHeaderApi provideHeaderDataSource() {
        return Preconditions.checkNotNullFromProvides(BrandStoreModule.INSTANCE.provideHeaderDataSource());
    }

    /**
     * The shared factory is built when create first touches InstanceHolder, and class
     * initialization makes that happen once.
     */
    private static final class InstanceHolder {
        private static final BrandStoreHeaderDataSourceFactory INSTANCE = new BrandStoreHeaderDataSourceFactory();
    }
}
