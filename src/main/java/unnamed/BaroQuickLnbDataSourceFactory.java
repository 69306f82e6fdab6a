/*
 * Supplies BaroQuickLnbDataSource to Dagger from BaroQuickLnbModule. get and the static method
 * share one path, which rejects a null from the module with NullPointerException.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BaroQuickLnbModule#provideBaroQuickLnbDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaroQuickLnbDataSourceFactory implements Factory<BaroQuickLnbDataSource> {
    @Override
    public BaroQuickLnbDataSource get() {
        // Nothing is cached here; each call asks the module again.
        return provideBaroQuickLnbDataSource();
    }

    public static BaroQuickLnbDataSourceFactory create() {
        // One stateless instance is returned to every caller; the holder class creates it on first
        // use.
        return InstanceHolder.INSTANCE;
    }

    public static BaroQuickLnbDataSource provideBaroQuickLnbDataSource() {
        return Preconditions.checkNotNullFromProvides(BaroQuickLnbModule.INSTANCE.provideBaroQuickLnbDataSource());
    }

    private static final class InstanceHolder {
        private static final BaroQuickLnbDataSourceFactory INSTANCE = new BaroQuickLnbDataSourceFactory();
    }
}
