/*
 * Runnable that reads pushYn and fnName from a JsonObject payload and passes them, with the web
 * view and the bridge call's function name, to WebAppBridge.appPush.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AppPushTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = bridgeCall.functionName
        val json = data as JsonObject?
        val pushYn: String? = json.getString("pushYn")
        val fnName: String? = json.getString("fnName")
        WebAppBridge.appPush(bridge.webView, pushYn, fnName, functionName)
    }
}
