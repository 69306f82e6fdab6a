package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow

/**
 * - 댓글 삭제 접속 인터페이스
 */
interface CommentDeleteApi : TaskRemover {

    /**
     * - 실행 중인 Task의 취소
     */
    override
    /**
     * Left abstract here, so every implementation must provide it.
     */
    fun removeTask()

    /**
     * - 댓글 삭제 요청
     */
    suspend fun reqCommentDelete(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<String>>>
}
