/*
 * Implements MemoNoteApi by delegating each memo request to its own data source and wrapping the
 * result in a cold flow. Cancelling works per source: cancel picks one source by a type string,
 * and removeTasks calls removeTask on all four. Each req method hands the mall and request
 * parameters straight through to its source and re-emits what that source emits.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteDeleteData
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteSyncData
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.MemoNoteFindDataSource as NoteFindDataSource

class MemoRepositoryImpl(
    private val noteFindDataSource: NoteFindDataSource,
    private val noteSyncDataSource: NoteSyncDataSource,
    private val noteDeleteDataSource: MemoNoteRepository,
    private val searchDataSource: MemoSearchTask
) : MemoNoteApi {
    /**
     * An apiType that matches none of the four strings is ignored and nothing is cancelled.
     */
    override fun cancel(apiType: String) {
        when (apiType) {
            "NOTE_SYNC" -> noteSyncDataSource.removeTask()
            "NOTE_FIND" -> noteFindDataSource.removeTask()
            "NOTE_DELETE" -> noteDeleteDataSource.removeTask()
            "SEARCH_SEARCH" -> searchDataSource.removeTask()
        }
    }

    /**
     * Calls removeTask on all four sources in a fixed order, with no check of whether any of them
     * has a task running.
     */
    override fun removeTasks() {
        noteFindDataSource.removeTask()
        noteSyncDataSource.removeTask()
        noteDeleteDataSource.removeTask()
        searchDataSource.removeTask()
    }

    override suspend fun reqNoteSync(
        mall: DisplayMall,
        requestParams: RequestParams2
    ): Flow<Resource<GetFrontCommonData<MemoNoteSyncData>>> =
        flow<Resource<GetFrontCommonData<MemoNoteSyncData>>> {
            // The flow is cold, so the data source request runs only when a collector subscribes,
            // not when this function is called.
            // The source declares both levels nullable; Resource and GetFrontCommonData already carry
            // nullable data, so only the declared type changes.
            @Suppress("UNCHECKED_CAST")
            emitAll(noteSyncDataSource.reqMemoNoteSync(mall, requestParams).map { it as Resource<GetFrontCommonData<MemoNoteSyncData>> })
        }

    override suspend fun reqNoteFind(
        mall: DisplayMall,
        requestParams: RequestParams2
    ): Flow<Resource<GetFrontCommonData<MemoNoteFindData>>> =
        flow<Resource<GetFrontCommonData<MemoNoteFindData>>> {
            // Unlike reqNoteSync, no cast is needed here because the source flow already has the
            // declared element type.
            emitAll(noteFindDataSource.reqMemoNoteFind(mall, requestParams))
        }

    override suspend fun reqNoteDelete(
        mall: DisplayMall,
        requestParams: RequestParams2
    ): Flow<Resource<GetFrontCommonData<MemoNoteDeleteData>>> =
        flow<Resource<GetFrontCommonData<MemoNoteDeleteData>>> {
            // Passes the same mall and requestParams through to the delete source's
            // reqMemoNoteDelete call unchanged.
            emitAll(noteDeleteDataSource.reqMemoNoteDelete(mall, requestParams))
        }


    override suspend fun reqSearch(
        mall: DisplayMall,
        requestParams: RequestParams2
    ): Flow<Resource<GetFrontCommonData<MemoSearchData>>> =
        flow<Resource<GetFrontCommonData<MemoSearchData>>> {
            // Items from the search source are emitted in order, and a failure in the source flow
            // reaches the collector of this flow.
            emitAll(searchDataSource.reqMemoSearch(mall, requestParams))
        }
}
