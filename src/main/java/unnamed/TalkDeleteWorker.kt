/*
 * Starts deleting one talk on a background dispatcher and forwards the request's progress to the
 * caller's callbacks through DeleteTalkEmitter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TalkDeleteWorker(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: TalkRepository,
    private val bridgeCallback: ScreenContext

) {

    fun deleteTalk(
        onSuccess: () -> Unit,
        onLoading: () -> Unit,
        onError : (String?, String?) -> Unit
    ) {
        val params = RequestParams2.create().apply {
            put("dispTalkId", talkId)
        }

        // The callbacks run on Dispatchers.Default, not the main thread, so callers that touch the
        // UI must switch threads themselves.
        viewModelScope.launch(Dispatchers.Default) {
            val flow = repository.reqTalkDelete(
                bridgeCallback.displayMall,
                params!!
            )

            flow.collect(
                DeleteTalkEmitter(onSuccess, onError, onLoading)
            )
        }
    }
}
