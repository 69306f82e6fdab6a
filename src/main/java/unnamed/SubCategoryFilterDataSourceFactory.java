/*
 * Hands Dagger the FilterDataSource made by DataSourceModule, through one shared factory instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link DataSourceModule#provideFilterDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubCategoryFilterDataSourceFactory implements Factory<FilterDataSource> {
    @Override
    public FilterDataSource get() {
        // Nothing is cached here: every get asks the module again.
        return provideFilterDataSource();
    }

    public static SubCategoryFilterDataSourceFactory create() {
        // The holder class is loaded on the first create, so the single instance is built lazily
        // and only once.
        return InstanceHolder.INSTANCE;
    }

    public static FilterDataSource provideFilterDataSource() {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideFilterDataSource());
    }

    private static final class InstanceHolder {
        private static final SubCategoryFilterDataSourceFactory INSTANCE = new SubCategoryFilterDataSourceFactory();
    }
}
