package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow as bi6

interface CommentHelpfulDataSource : TaskRemover {
    /**
     * The response body is a GetFrontCommonData holding a String.
     */
    suspend fun reqCommentHelpful(displayMall: DisplayMall, params: RequestParams) : bi6<Resource<GetFrontCommonData<String>>>
}
