/*
 * Declares four suspend memo-note requests (sync, search, find, delete) and inherits task
 * cancellation from TaskCanceller. Each request takes a DisplayMall and RequestParams and returns
 * a CollectableFlow of Resource-wrapped GetFrontCommonData, typed by its response entity. Callers
 * collect the flow for the outcome, and can stop pending work through cancel or removeTasks.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteDeleteData
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteSyncData
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData

interface MemoNoteApi : TaskCanceller {

  override fun removeTasks()

  override fun cancel(taskId: String)

  /**
   * Because it is suspend, the call must run inside a coroutine, and the returned flow still has
   * to be collected to see results.
   */
  suspend fun reqNoteSync(
    displayMall: DisplayMall,
    params: RequestParams,
  ): CollectableFlow<Resource<GetFrontCommonData<MemoNoteSyncData>>>

  suspend fun reqSearch(
    displayMall: DisplayMall,
    params: RequestParams,
  ): CollectableFlow<Resource<GetFrontCommonData<MemoSearchData>>>

  suspend fun reqNoteFind(
    displayMall: DisplayMall,
    params: RequestParams,
  ): CollectableFlow<Resource<GetFrontCommonData<MemoNoteFindData>>>

  suspend fun reqNoteDelete(
    displayMall: DisplayMall,
    params: RequestParams,
  ): CollectableFlow<Resource<GetFrontCommonData<MemoNoteDeleteData>>>
}
