/*
 * Supplies the memo note repository from MemoDataSourceModule's delete data source. One shared
 * factory instance serves every create() call, since the factory holds no state. Each get() calls
 * the module again instead of caching the result.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link MemoDataSourceModule#provideMemoNoteDeleteDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoNoteDeleteDataSourceFactory implements Factory<MemoNoteRepository> {
    @Override
    public MemoNoteRepository get() {
        return provideMemoNoteDeleteDataSource();
    }

    public static MemoNoteDeleteDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MemoNoteRepository provideMemoNoteDeleteDataSource() {
        // Throws if the module returns null, so injected code never receives a null repository.
        return Preconditions.checkNotNullFromProvides(MemoDataSourceModule.INSTANCE.provideMemoNoteDeleteDataSource());
    }

    /**
     * The holder class is loaded, and INSTANCE built, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final MemoNoteDeleteDataSourceFactory INSTANCE = new MemoNoteDeleteDataSourceFactory();
    }
}
