/*
 * Posts a comment in two network steps: a forbidden-word check, then the registration request,
 * which runs only if the check passes. Each step launches its own coroutine in the given scope on
 * Dispatchers.Default, so every callback runs off the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentRegisterWorker(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: CommentRequestApi,
    private val bridgeCallback: ScreenContext,
    val logProvider: ReactingLogProvider
) {
    fun checkRMKeyword(comment: String, onGoRegister:() -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val params = RequestParams2.create()
            repository.reqCommentCheck(bridgeCallback.displayMall, comment, params)
                .collect(KeywordCheckCollector(this, onError, onGoRegister))
        }
    }

    fun reqCommentRegister(
        comment: String,
        onSuccess: (HolderInfo) -> Unit,
        onError: (String?, String?) -> Unit
    ) {
        val params = RequestParams2.create()
        // The talk id and the comment go out as request params here, while the keyword check
        // passes the comment as its own argument.
        params.put("dispTalkId", talkId)
        params.put("replyContent", comment)

        viewModelScope.launch(Dispatchers.Default) {
            repository.reqCommentRegister(
                bridgeCallback.displayMall,
                params
            )
                .collect(
                    CommentRegisterCollector(this@CommentRegisterWorker, this,onError, onSuccess)
                )
        }
    }

    fun registerComment(
        comment: String,
        onSuccess: (HolderInfo) -> Unit,
        onError: (String?, String?) -> Unit
    ) {
        // Check failures reach the caller as onError with an empty code and the message text, so
        // callers see failures from both steps through one error callback.
        checkRMKeyword(comment,
            onGoRegister = {
                reqCommentRegister(comment, onSuccess, onError)
            },
            onError = {
                onError.invoke("", it)
            })
    }
}
