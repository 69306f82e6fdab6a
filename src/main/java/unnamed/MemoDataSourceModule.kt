/*
 * Supplies memo data sources, creating a new instance on every call. provideMemoRepository
 * combines the find, sync, delete and search sources into one MemoRepositoryImpl, so callers must
 * build those four first and pass them in.
 */
package unnamed

import unnamed.RemoteMemoNoteSyncDataSource as MemoNoteSyncRemoteSource

object MemoDataSourceModule {

    fun provideMemoNoteDeleteDataSource(): MemoNoteRepository = RemoteMemoNoteDeleteDataSource()

    fun provideMemoNoteFindDataSource(): MemoNoteFindDataSource = MemoNoteFindRepository()

    fun provideMemoNoteSyncDataSource(): NoteSyncDataSource = MemoNoteSyncRemoteSource()

    fun provideMemoRepository(
        memoNoteFindDataSource: MemoNoteFindDataSource,
        memoNoteSyncDataSource: NoteSyncDataSource,
        memoNoteDeleteDataSource: MemoNoteRepository,
        memoSearchDataSource: MemoSearchTask
    ): MemoNoteApi = MemoRepositoryImpl(memoNoteFindDataSource, memoNoteSyncDataSource, memoNoteDeleteDataSource, memoSearchDataSource)

    fun provideMemoSearchDataSource(): MemoSearchTask = RemoteMemoSearchDataSource()
}
