/*
 * Dagger factory that supplies a HistoryRemoveDataSource by calling provideHistoryRemoveDataSource
 * on the HistoryModule singleton on each get, keeping no result. It holds no state, so create
 * always returns the same lazily made instance from its holder class. A null from the module is
 * turned into a NullPointerException by checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link HistoryModule#provideHistoryRemoveDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRemoveDataSourceFactory implements Factory<HistoryRemoveDataSource> {
    @Override
    public HistoryRemoveDataSource get() {
        return provideHistoryRemoveDataSource();
    }

    public static HistoryRemoveDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HistoryRemoveDataSource provideHistoryRemoveDataSource() {
        return Preconditions.checkNotNullFromProvides(HistoryModule.INSTANCE.provideHistoryRemoveDataSource());
    }

    private static final class InstanceHolder {
        private static final HistoryRemoveDataSourceFactory INSTANCE = new HistoryRemoveDataSourceFactory();
    }
}
