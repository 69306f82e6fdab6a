/*
 * Builds the memo repository by passing four data sources to
 * MemoDataSourceModule.provideMemoRepository. Each get() asks every provider for its instance at
 * that moment, so whether two repositories share a data source depends on the providers. Unlike
 * the no-argument data source factories, create makes a new factory on each call, because this one
 * holds its providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link MemoDataSourceModule#provideMemoRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoRepositoryFactory implements Factory<MemoNoteApi> {
    /**
     * The four providers are read only in get(), not when the factory is constructed.
     */
    private final Provider<MemoNoteFindDataSource> memoNoteFindDataSourceProvider;
    private final Provider<NoteSyncDataSource> memoNoteSyncDataSourceProvider;
    private final Provider<MemoNoteRepository> memoNoteDeleteDataSourceProvider;
    private final Provider<MemoSearchTask> memoSearchDataSourceProvider;

    public MemoRepositoryFactory(Provider<MemoNoteFindDataSource> memoNoteFindDataSourceProvider, Provider<NoteSyncDataSource> memoNoteSyncDataSourceProvider, Provider<MemoNoteRepository> memoNoteDeleteDataSourceProvider, Provider<MemoSearchTask> memoSearchDataSourceProvider) {
        this.memoNoteFindDataSourceProvider = memoNoteFindDataSourceProvider;
        this.memoNoteSyncDataSourceProvider = memoNoteSyncDataSourceProvider;
        this.memoNoteDeleteDataSourceProvider = memoNoteDeleteDataSourceProvider;
        this.memoSearchDataSourceProvider = memoSearchDataSourceProvider;
    }

    @Override
    public MemoNoteApi get() {
        // The providers are called in parameter order: find, sync, delete, search.
        return provideMemoRepository(memoNoteFindDataSourceProvider.get(), memoNoteSyncDataSourceProvider.get(), memoNoteDeleteDataSourceProvider.get(), memoSearchDataSourceProvider.get());
    }

    /**
     * Each call returns a new factory bound to the given providers.
     */
    public static MemoRepositoryFactory create(Provider<MemoNoteFindDataSource> memoNoteFindDataSourceProvider, Provider<NoteSyncDataSource> memoNoteSyncDataSourceProvider, Provider<MemoNoteRepository> memoNoteDeleteDataSourceProvider, Provider<MemoSearchTask> memoSearchDataSourceProvider) {
        return new MemoRepositoryFactory(memoNoteFindDataSourceProvider, memoNoteSyncDataSourceProvider, memoNoteDeleteDataSourceProvider, memoSearchDataSourceProvider);
    }

    /**
     * Also usable without a factory when the four data sources are already at hand. It throws if
     * the module returns null.
     */
    public static MemoNoteApi provideMemoRepository(MemoNoteFindDataSource memoNoteFindDataSource, NoteSyncDataSource memoNoteSyncDataSource, MemoNoteRepository memoNoteDeleteDataSource, MemoSearchTask memoSearchDataSource) {
        return Preconditions.checkNotNullFromProvides(MemoDataSourceModule.INSTANCE.provideMemoRepository(memoNoteFindDataSource, memoNoteSyncDataSource, memoNoteDeleteDataSource, memoSearchDataSource));
    }
}
