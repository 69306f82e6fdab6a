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
        val action: String? = getString(json, "action")
        val key: String? = getString(json, "key")
        val value: String? = getString(json, "value")
        val expireDate: String? = getString(json, "expireDate")
        val fnName: String? = getString(json, "fnName")
        // action, key, value, expireDate and fnName are forwarded as raw strings; none is checked
        // here, and what each action does is left to localAppStorage.
        WebAppBridge.localAppStorage(bridge.webView, action, key, value, expireDate, fnName, functionName)
    }
}
