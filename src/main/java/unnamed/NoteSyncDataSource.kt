package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteSyncData
import kotlinx.coroutines.flow.Flow

/**
 * Sends local memo notes to the server to keep both in step.
 */
interface NoteSyncDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqMemoNoteSync(mall: DisplayMall, reqParams: RequestParams): Flow<Resource<GetFrontCommonData<MemoNoteSyncData?>?>>
}
