/*
 * Bridges a loader's flow and a shared LayoutWebUrlListMapper to caller callbacks, running all
 * work in coroutines on Dispatchers.Default within the supplied scope. The same mapper instance
 * serves both initial loading and text filtering.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LayoutWebUrlsWorker(private val repository: WebUrlLoader, private val scope: CoroutineScope) {

    private val procItems = LayoutWebUrlListMapper()

    /**
     * Loads the layout web URLs and passes the processed items to [onSuccess] on success only.
     */
    fun loadLayoutWebUrls(onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            repository.loadLayoutWebUrls().collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        onSuccess(procItems.procItem(it.data))
                    }
                    else -> {}
                }
            }
        }
    }

    fun onTextChanged(text: CharSequence?, onResult: (ArrayList<HolderInfo>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            val rawItems = procItems.onTextChanged(text)
            // The callback is invoked on a Default-dispatcher thread, so callers must switch
            // threads themselves for UI work.
            onResult(rawItems)
        }
    }

}
