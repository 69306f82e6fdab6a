/*
 * Maps the injected bottom-sheet data to UI data off the main thread and passes the result to a
 * suspending callback supplied by the caller.
 */
package unnamed

import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageBottomSheetDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DynamicMessageFragmentLocalWorker(
    val scope: CoroutineScope,
    private val diData: DynamicMessageBottomSheetDiData?,
    bridgeCallback: ScreenContext,
) {

    private val bridge: DynamicMessageBottomSheetMapper = DynamicMessageBottomSheetMapper(bridgeCallback)

    fun loadInit(
        onResult: suspend (DynamicMessageBottomSheetUiData?) -> Unit
    ) {
        // Both the mapping and onResult run on Dispatchers.Default. A callback that touches views
        // must switch dispatcher itself.
        scope.launch(Dispatchers.Default) {
            onResult.invoke(bridge.procData(diData))
        }
    }
}
