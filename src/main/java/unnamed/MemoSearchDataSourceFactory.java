/*
 * Supplies the memo search task from MemoDataSourceModule through one shared factory instance.
 * Each get() calls the module again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link MemoDataSourceModule#provideMemoSearchDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoSearchDataSourceFactory implements Factory<MemoSearchTask> {
    @Override
    public MemoSearchTask get() {
        return provideMemoSearchDataSource();
    }

    public static MemoSearchDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MemoSearchTask provideMemoSearchDataSource() {
        // Throws if the module returns null, so a null search task never reaches injected code.
        return Preconditions.checkNotNullFromProvides(MemoDataSourceModule.INSTANCE.provideMemoSearchDataSource());
    }

    private static final class InstanceHolder {
        private static final MemoSearchDataSourceFactory INSTANCE = new MemoSearchDataSourceFactory();
    }
}
