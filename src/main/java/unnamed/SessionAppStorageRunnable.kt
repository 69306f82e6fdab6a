/*
 * Forwards the payload's action, key, value, expireDate and fnName, plus the trace's function
 * name, to WebAppBridge.sessionAppStorage on the bridge's WebView.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class SessionAppStorageRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject
        val action = data.getString("action")
        val key = data.getString("key")
        // This local shadows the value field, so the call gets the payload's value string rather
        // than the whole payload.
        val value = data.getString("value")
        val expireDate = data.getString("expireDate")
        val fnName = data.getString("fnName")

        WebAppBridge.sessionAppStorage(bridge.webView, action, key, value, expireDate, fnName, functionName)
    }
}
