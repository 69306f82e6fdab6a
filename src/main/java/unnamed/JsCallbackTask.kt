/*
 * Runnable that reads target, fnName and cData from a JsonObject payload and passes them, with the
 * web view and the bridge call's function name, to WebAppBridge.jsCallback.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class JsCallbackTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = bridgeCall.functionName
        val json = data as JsonObject?
        val target: String? = json.getString("target")
        val fnName: String? = json.getString("fnName")
        val cData: String? = json.getString("cData")
        WebAppBridge.jsCallback(bridge.webView, target, fnName, cData, functionName)
    }
}
