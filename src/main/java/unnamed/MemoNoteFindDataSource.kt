/*
 * Declares the server lookup of memo notes as a suspend call returning a Flow of wrapped results.
 * Implementers must also supply removeTask from TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

/**
 * Looks up memo notes on the server.
 */
interface MemoNoteFindDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqMemoNoteFind(displayMall: DisplayMall, param: RequestParams): Flow<ApiResult<GetFrontCommonData<MemoNoteFindData>>>
}
