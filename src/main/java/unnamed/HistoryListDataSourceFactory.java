/*
 * Dagger factory that supplies a HistoryRepository by calling provideHistoryListDataSource on the
 * HistoryModule singleton on each get, keeping no result. It holds no state, so create hands out
 * one lazily made shared instance. checkNotNullFromProvides turns a null from the module into a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link HistoryModule#provideHistoryListDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryListDataSourceFactory implements Factory<HistoryRepository> {
    @Override
    public HistoryRepository get() {
        return provideHistoryListDataSource();
    }

    public static HistoryListDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HistoryRepository provideHistoryListDataSource() {
        return Preconditions.checkNotNullFromProvides(HistoryModule.INSTANCE.provideHistoryListDataSource());
    }

    private static final class InstanceHolder {
        private static final HistoryListDataSourceFactory INSTANCE = new HistoryListDataSourceFactory();
    }
}
