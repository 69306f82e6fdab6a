/*
 * Loads dynamic messages for one mall in the background and passes the mapped bottom-sheet message
 * to a suspend callback.
 */
package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DynamicMessageApiWorker(
    private val repository: DynamicMessageRepository,
    private val scope: CoroutineScope,
    private val displayMall: DisplayMall
) {
    private val processor = DynamicMessageMapper()

    fun loadInit(onSuccess: suspend (BottomSheetMessage?) -> Unit) {
        // The collect runs on Dispatchers.Default, so the onSuccess call below also runs there
        // unless the caller switches context.
        scope.launch(Dispatchers.Default) {
            repository.loadApi(displayMall).collect { response ->
                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        // The scheduler is told of success inside withContextMain, before mapping
                        // and before the callback.
                        withContextMain {
                            DynamicMessageScheduler.onApiSuccess()
                        }
                        val message = processor.procInit(response.data)
                        // The message may be null and is passed through as is.
                        onSuccess(message)
                    }
                    // Errors and any other status are ignored, so onSuccess is never called for
                    // them.
                    ResourceStatus.ERROR -> {}
                    else -> {
                    }
                }
            }
        }
    }
}
