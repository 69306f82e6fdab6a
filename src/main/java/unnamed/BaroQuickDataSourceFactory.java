/*
 * Supplies BaroQuickMenuApi to Dagger. get and the static provideBaroQuickDataSource both call the
 * module's provider method, and both fail with NullPointerException if it returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link BaroQuickDataModule#provideBaroQuickDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaroQuickDataSourceFactory implements Factory<BaroQuickMenuApi> {
    @Override
    public BaroQuickMenuApi get() {
        return provideBaroQuickDataSource();
    }

    public static BaroQuickDataSourceFactory create() {
        // The factory has no state, so one shared instance serves every caller; the holder class
        // creates it lazily on first use.
        return InstanceHolder.INSTANCE;
    }

    public static BaroQuickMenuApi provideBaroQuickDataSource() {
        return Preconditions.checkNotNullFromProvides(BaroQuickDataModule.INSTANCE.provideBaroQuickDataSource());
    }

    private static final class InstanceHolder {
        private static final BaroQuickDataSourceFactory INSTANCE = new BaroQuickDataSourceFactory();
    }
}
