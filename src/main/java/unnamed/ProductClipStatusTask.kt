/*
 * Runnable that reads clipYn and itemId from a JsonObject payload and passes them to
 * WebAppBridge.statusPrd; unlike ClipStatusTask, it sends no clipType.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class ProductClipStatusTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        val clipYn: String? = json.getString("clipYn")
        val itemId: String? = json.getString("itemId")
        WebAppBridge.statusPrd(clipYn, itemId)
    }
}
