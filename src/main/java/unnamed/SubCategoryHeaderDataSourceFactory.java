/*
 * Hands Dagger the BrandStoreHeaderService made by DataSourceModule, through one shared factory
 * instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link DataSourceModule#provideHeaderDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryHeaderDataSourceFactory implements Factory<BrandStoreHeaderService> {
    @Override
    public BrandStoreHeaderService get() {
        // Nothing is kept between calls: each get goes back to the module.
        return provideHeaderDataSource();
    }

    public static SubCategoryHeaderDataSourceFactory create() {
        // The instance is built when InstanceHolder is first loaded, which happens on the first
        // create, and is shared after that.
        return InstanceHolder.INSTANCE;
    }

    public static BrandStoreHeaderService provideHeaderDataSource() {
        // A null result from the module ends in a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideHeaderDataSource());
    }

    private static final class InstanceHolder {
        private static final SubCategoryHeaderDataSourceFactory INSTANCE = new SubCategoryHeaderDataSourceFactory();
    }
}
