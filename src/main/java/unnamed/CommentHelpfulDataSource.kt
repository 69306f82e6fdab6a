package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall

interface CommentHelpfulDataSource : TaskRemover {
    /**
     * The response body is a GetFrontCommonData holding a String.
     */
    suspend fun reqCommentHelpful(displayMall: DisplayMall, params: RequestParams) : bi6<Resource<GetFrontCommonData<String>>>
}
