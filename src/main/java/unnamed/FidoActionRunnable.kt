/*
 * Reads type and fnName from the JsonObject payload and passes them, with the trace's function
 * name, to FidoBridge.fidoAction, where type comes before fnName.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class FidoActionRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject
        val fnName = data.getString("fnName")
        val type = data.getString("type")

        FidoBridge.fidoAction(bridge.webView, type, fnName, functionName)
    }
}
