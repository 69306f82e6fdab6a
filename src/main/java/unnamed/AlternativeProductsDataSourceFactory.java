/*
 * Dagger factory that supplies the alternative products data source from
 * AlternativeProductsModule. It takes no dependencies, so one shared factory instance serves all
 * callers, and each get calls the module method again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link AlternativeProductsModule#provideAlternativeProductsDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlternativeProductsDataSourceFactory implements Factory<AlternativeProductsSource> {
    @Override
    public AlternativeProductsSource get() {
        return provideAlternativeProductsDataSource();
    }

    public static AlternativeProductsDataSourceFactory create() {
        // Returns the lazily made singleton held by InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static AlternativeProductsSource provideAlternativeProductsDataSource() {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(AlternativeProductsModule.INSTANCE.provideAlternativeProductsDataSource());
    }

    /**
     * The JVM initializes this holder class on first access, so the singleton is made once and
     * only when create is first called.
     */
    private static final class InstanceHolder {
        private static final AlternativeProductsDataSourceFactory INSTANCE = new AlternativeProductsDataSourceFactory();
    }
}
