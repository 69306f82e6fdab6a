/*
 * Runnable that reads showYn from a JsonObject payload and calls WebAppBridge.statusNavi with true
 * only when it equals "Y" exactly.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class NaviStatusTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val showYn: String? = (data as JsonObject?).getString("showYn")
        WebAppBridge.statusNavi(bridge.webView, "Y" == showYn)
    }
}
