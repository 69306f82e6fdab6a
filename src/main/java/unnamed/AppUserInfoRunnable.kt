/*
 * Passes the payload's fnName, or an empty string if it is null, and the trace's function name to
 * WebAppBridge.getAppUserInfo on the bridge's WebView.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class AppUserInfoRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject
        val fnName = data.getString("fnName")

        WebAppBridge.getAppUserInfo(bridge.webView, fnName ?: "", functionName)
    }
}
