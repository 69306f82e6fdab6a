/*
 * Supplies the note sync data source from MemoDataSourceModule through one stateless factory
 * instance shared by every create() call. Each get() calls the module again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link MemoDataSourceModule#provideMemoNoteSyncDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoNoteSyncDataSourceFactory implements Factory<NoteSyncDataSource> {
    @Override
    public NoteSyncDataSource get() {
        return provideMemoNoteSyncDataSource();
    }

    public static MemoNoteSyncDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoteSyncDataSource provideMemoNoteSyncDataSource() {
        // Throws if the module returns null, so injected code never sees a null sync data source.
        return Preconditions.checkNotNullFromProvides(MemoDataSourceModule.INSTANCE.provideMemoNoteSyncDataSource());
    }

    private static final class InstanceHolder {
        private static final MemoNoteSyncDataSourceFactory INSTANCE = new MemoNoteSyncDataSourceFactory();
    }
}
