/*
 * Runnable that reads action, key, value, expireDate and fnName from a JsonObject payload and
 * passes all five, with the web view and the bridge call's function name, to
 * WebAppBridge.localAppStorage; no field is checked here, so nulls pass through as they are.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class LocalStorageTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = bridgeCall.functionName
        val json = data as JsonObject?
        val action: String? = json.getString("action")
        val key: String? = json.getString("key")
        val value: String? = json.getString("value")
        val expireDate: String? = json.getString("expireDate")
        val fnName: String? = json.getString("fnName")
        WebAppBridge.localAppStorage(bridge.webView, action, key, value, expireDate, fnName, functionName)
    }
}
