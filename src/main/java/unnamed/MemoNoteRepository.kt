/*
 * Contract for a memo-note delete request: reqMemoNoteDelete returns a flow of resource states,
 * and removeTask comes from TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteDeleteData
import kotlinx.coroutines.flow.Flow

interface MemoNoteRepository : TaskRemover {
    override fun removeTask()

    suspend fun reqMemoNoteDelete(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<GetFrontCommonData<MemoNoteDeleteData>>>
}
