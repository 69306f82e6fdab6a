/*
 * Runnable that reads fnName from a JsonObject payload and passes it with the web view to
 * WebAppBridge.tripFnName, as TripFnNameTask does.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class TripFnNameWithViewTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val fnName: String? = (data as JsonObject?).getString("fnName")
        WebAppBridge.tripFnName(bridge.webView, fnName)
    }
}
