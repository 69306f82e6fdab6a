/*
 * Supplies the brand store header repository for dependency injection by forwarding to
 * ReviewDataProvider.provideHeaderDataSource, and throws a NullPointerException if that returns
 * null. The factory holds no state, so one shared instance serves every caller, built lazily by
 * the holder class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ReviewDataProvider#provideHeaderDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryNewHeaderDataSourceFactory implements Factory<BrandStoreHeaderRepository> {
    @Override
    public BrandStoreHeaderRepository get() {
        return provideHeaderDataSource();
    }

    public static SubCategoryNewHeaderDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static so generated components can call it without a factory object; each call asks the
     * provider module again.
     */
    public static BrandStoreHeaderRepository provideHeaderDataSource() {
        return Preconditions.checkNotNullFromProvides(ReviewDataProvider.INSTANCE.provideHeaderDataSource());
    }

    /**
     * Loaded on the first create() call, so the JVM's class initialization builds INSTANCE once
     * without locking.
     */
    private static final class InstanceHolder {
        private static final SubCategoryNewHeaderDataSourceFactory INSTANCE = new SubCategoryNewHeaderDataSourceFactory();
    }
}
