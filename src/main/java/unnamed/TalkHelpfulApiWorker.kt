/*
 * Sends a helpful mark or unmark for one talk and reports the outcome through callbacks.
 * actionHelpful builds the request parameters, then launches a coroutine on Dispatchers.Default in
 * the given scope. The coroutine gets the display mall from bridgeCallback and collects the
 * repository flow. Since collection runs in that coroutine, both callbacks run on the Default
 * dispatcher rather than the main thread.
 */
package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.TalkRepository as TalkRequestService

class TalkHelpfulApiWorker(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: TalkRequestService,
    private val bridgeCallback: ScreenContext,
) {

    fun actionHelpful(isSelected: Boolean, onSuccess: () -> Unit, onError: (dtlCode: String?, dtlMsg: String?) -> Unit) {
        RequestParams.create().apply {
            put("dispTalkId", talkId)
            // true sends Y and false sends N.
            put("likeYn", if (isSelected) "Y" else "N")
        }.run {
            viewModelScope.launch(Dispatchers.Default) {
                val displayMall: DisplayMall = bridgeCallback.getDisplayMall()
                repository.reqTalkHelpful(displayMall, this@run)
                    .collect {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                // A non-empty detail code means the server rejected the request
                                if (it.data?.dtlCode.isNullOrEmpty()) {
                                    onSuccess()
                                } else {
                                    onError.invoke(it.data?.dtlCode, it.data?.dtlMsg)
                                }
                            }

                            ResourceStatus.ERROR -> {
                                // Errors go to onError with any detail code and message present,
                                // and either may be null.
                                onError.invoke(it.data?.dtlCode, it.data?.dtlMsg)
                            }

                            // Loading emissions are ignored. Each SUCCESS or ERROR emission calls
                            // a callback once.
                            ResourceStatus.LOADING -> {}
                        }
                    }
            }
        }
    }
}
