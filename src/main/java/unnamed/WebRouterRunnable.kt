/*
 * Reads url and fnName from the payload and passes them, with the trace's function name, to
 * WebAppBridge.webRouter, where fnName comes before url.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class WebRouterRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject

        val url = data.getString("url")
        val fnName = data.getString("fnName")

        WebAppBridge.webRouter(bridge.webView, fnName, url, functionName)
    }
}
