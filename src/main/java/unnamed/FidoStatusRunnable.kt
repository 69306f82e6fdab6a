/*
 * Passes the payload's fnName and the trace's function name to FidoBridge.fidoStatus on the
 * bridge's WebView, and reads no other field.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class FidoStatusRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject
        val fnName = data.getString("fnName")

        FidoBridge.fidoStatus(bridge.webView, fnName, functionName)
    }
}
