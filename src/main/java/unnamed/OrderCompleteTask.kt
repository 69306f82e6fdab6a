/*
 * Runnable that reads orderNo from a JsonObject payload and passes it to
 * WebAppBridge.orderComplete.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class OrderCompleteTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val orderNo: String? = (data as JsonObject?).getString("orderNo")
        WebAppBridge.orderComplete(orderNo)
    }
}
