/*
 * Declares one suspending request that returns a flow of resources wrapping string front data,
 * with removal inherited from TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow

interface CommentHelpfulDataSource : TaskRemover {
    suspend fun reqCommentHelpful(displayMall: DisplayMall, params: RequestParams) : Flow<Resource<GetFrontCommonData<String>>>
}
