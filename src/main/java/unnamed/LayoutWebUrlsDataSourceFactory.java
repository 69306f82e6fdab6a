/*
 * Supplies a LayoutWebUrlRepository to Dagger by calling the provider method on
 * WebLayoutTestModule.INSTANCE; the factory itself is a stateless singleton.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link WebLayoutTestModule#provideLayoutWebUrlsDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LayoutWebUrlsDataSourceFactory implements Factory<LayoutWebUrlRepository> {
    @Override
    public LayoutWebUrlRepository get() {
        return provideLayoutWebUrlsDataSource();
    }

    public static LayoutWebUrlsDataSourceFactory create() {
        // InstanceHolder creates the single factory through class initialization, on the first
        // create call.
        return InstanceHolder.INSTANCE;
    }

    public static LayoutWebUrlRepository provideLayoutWebUrlsDataSource() {
        // A null from the module throws NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(WebLayoutTestModule.INSTANCE.provideLayoutWebUrlsDataSource());
    }

    private static final class InstanceHolder {
        private static final LayoutWebUrlsDataSourceFactory INSTANCE = new LayoutWebUrlsDataSourceFactory();
    }
}
