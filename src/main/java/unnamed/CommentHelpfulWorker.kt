package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a helpful or unhelpful vote for one comment in a talk. It builds the request params,
 * launches the repository call in the given scope, and hands each emitted result to
 * HelpfulResultCollector.
 */
class CommentHelpfulWorker(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: CommentRequestApi,
    private val bridgeCallback: BridgeCallback,
) {
    fun actionHelpful(
        commentId: String,
        isHelpful: Boolean,
        onSuccess: () -> Unit,
        onError: (dtlCode: String?, dtlMsg: String?) -> Unit,
    ) {
        val params = RequestParams.create().also {
            it.put("dispTalkId", talkId)
            it.put("replyId", commentId)
            // A helpful vote sends "Y" and any other vote sends "N".
            it.put("likeYn", if (isHelpful) "Y" else "N")
        }

        // Collection runs on Dispatchers.Default, so onSuccess and onError are invoked off the
        // main thread.
        viewModelScope.launch(Dispatchers.Default) {
            repository.reqCommentHelpful(
                bridgeCallback.displayMall,
                params,
            ).collect(HelpfulResultCollector(onSuccess, onError))
        }
    }
}
