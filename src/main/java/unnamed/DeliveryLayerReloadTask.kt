/*
 * Runnable that reads deliveryLayerYn from a JsonObject payload and passes it to
 * WebAppBridge.reloadData, the same method DataReloadTask calls with an empty string.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class DeliveryLayerReloadTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val deliveryLayerYn: String? = (data as JsonObject?).getString("deliveryLayerYn")
        WebAppBridge.reloadData(deliveryLayerYn)
    }
}
