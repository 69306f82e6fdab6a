package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentDeletion(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: CommentRequestApi,
    private val bridgeCallback: ScreenContext
) {
    /**
     * 댓글 삭제 요청 수행
     * 
     * @param commentId 삭제할 댓글 ID
     * @param onSuccess 성공 콜백
     * @param onError 오류 콜백
     * @param onLoading 로딩 상태 콜백
     */
    fun deleteComment(
        commentId: String,
        onSuccess: () -> Unit,
        onError: (errorCode: String?, errorMessage: String?) -> Unit,
        onLoading: () -> Unit
    ) {
        val params = RequestParams2.create().apply {
            put("dispTalkId", talkId)
            put("replyId", commentId)
        }
        
        // Runs on Dispatchers.Default, and the flow delivers results in the collector's context,
        // so all three callbacks run off the main thread. Callers must switch threads before
        // touching the UI.
        viewModelScope.launch(Dispatchers.Default) {
            // Collection is tied to viewModelScope, so cancelling that scope stops the request and
            // no callback fires.
            repository.reqCommentDelete(bridgeCallback.getDisplayMall(), params).collect(
                CommentDeleteCollector(
                    onSuccess = onSuccess,
                    onError = onError,
                    onLoading = onLoading
                )
            )
        }
    }
}
