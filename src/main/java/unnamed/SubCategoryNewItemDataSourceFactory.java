/*
 * Supplies the sub category API for dependency injection by forwarding to
 * ReviewDataProvider.provideItemDataSource, and throws a NullPointerException when that returns
 * null. The factory has no fields, so a single lazily built instance from the holder class serves
 * every caller.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ReviewDataProvider#provideItemDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryNewItemDataSourceFactory implements Factory<BrandStoreSubCategoryApi> {
    @Override
    public BrandStoreSubCategoryApi get() {
        return provideItemDataSource();
    }

    public static SubCategoryNewItemDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static so generated components can call it directly; nothing is cached here between calls.
     */
    public static BrandStoreSubCategoryApi provideItemDataSource() {
        return Preconditions.checkNotNullFromProvides(ReviewDataProvider.INSTANCE.provideItemDataSource());
    }

    private static final class InstanceHolder {
        private static final SubCategoryNewItemDataSourceFactory INSTANCE = new SubCategoryNewItemDataSourceFactory();
    }
}
