/*
 * Supplies RemoteItemViewSource to Dagger by calling provideItemCompareItemViewDataSource on the
 * ItemCompareModule singleton and rejecting a null result. The factory holds no state, so create
 * always returns one shared instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link ItemCompareModule#provideItemCompareItemViewDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemCompareItemViewDataSourceFactory implements Factory<RemoteItemViewSource> {
    @Override
    public RemoteItemViewSource get() {
        // Each call asks the module again; nothing is cached here.
        return provideItemCompareItemViewDataSource();
    }

    public static ItemCompareItemViewDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteItemViewSource provideItemCompareItemViewDataSource() {
        return Preconditions.checkNotNullFromProvides(ItemCompareModule.INSTANCE.provideItemCompareItemViewDataSource());
    }

    /**
     * Holder class: INSTANCE is built when the holder is first initialised, on the first create
     * call.
     */
    private static final class InstanceHolder {
        private static final ItemCompareItemViewDataSourceFactory INSTANCE = new ItemCompareItemViewDataSourceFactory();
    }
}
