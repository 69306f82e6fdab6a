/*
 * Hands Dagger the BrandStoreSubCategoryService made by DataSourceModule, through one shared
 * factory instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link DataSourceModule#provideItemDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryItemDataSourceFactory implements Factory<BrandStoreSubCategoryService> {
    @Override
    public BrandStoreSubCategoryService get() {
        // This factory caches no result, so every get calls the module again.
        return provideItemDataSource();
    }

    public static SubCategoryItemDataSourceFactory create() {
        // The holder idiom builds the single instance lazily, on the first create.
        return InstanceHolder.INSTANCE;
    }

    public static BrandStoreSubCategoryService provideItemDataSource() {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideItemDataSource());
    }

    private static final class InstanceHolder {
        private static final SubCategoryItemDataSourceFactory INSTANCE = new SubCategoryItemDataSourceFactory();
    }
}
