/*
 * Runnable that reads itemId and itemImgUrl from a JsonObject payload and passes both to
 * WebAppBridge.addHistoryItem.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class HistoryAddTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        val itemId: String? = json.getString("itemId")
        val itemImgUrl: String? = json.getString("itemImgUrl")
        WebAppBridge.addHistoryItem(itemId, itemImgUrl)
    }
}
