/*
 * Runnable that reads clipYn, itemId and clipType from a JsonObject payload and passes them
 * unchanged to WebAppBridge.statusClip.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class ClipStatusTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        val clipYn: String? = json.getString("clipYn")
        val itemId: String? = json.getString("itemId")
        val clipType: String? = json.getString("clipType")
        WebAppBridge.statusClip(clipYn, itemId, clipType)
    }
}
