/*
 * Runs API loading and text filtering on Dispatchers.Default inside the caller's scope, and sends
 * the lists from one shared processor to the given callbacks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.UrlInfoListFilter as LinkManagerProcessor

class LinkManagerTestApiWorker(private val repository: UrlInfoApi, private val scope: CoroutineScope) {
    private val processor = LinkManagerProcessor()
    fun loadInit(onSuccess: ParamFunction<ArrayList<HolderInfo>, Unit>) {
        scope.launch(Dispatchers.Default) {
            // Only SUCCESS emissions reach onSuccess; other statuses are ignored, and a null flow
            // means the callback never runs.
            repository.loadApi()?.collect {
                when(it.status) {
                    ResourceStatus.SUCCESS -> {
                        onSuccess(processor.procInit(it.data))
                    }
                    else -> {}
                }
            }
        }
    }

    fun onTextChanged(text: CharSequence?, onResult: ParamFunction<ArrayList<HolderInfo>, Unit>) {
        scope.launch(Dispatchers.Default) {
            // The callback runs on a Default dispatcher thread, not the caller's thread.
            onResult(processor.onTextChanged(text))
        }
    }
}
