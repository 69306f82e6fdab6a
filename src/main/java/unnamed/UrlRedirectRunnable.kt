/*
 * Reads target, url and redirectType from the JsonObject payload and passes them, with the
 * bridge's WebView, to WebAppBridge.urlRedirect in that order.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class UrlRedirectRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        trace.functionName
        val data = value as JsonObject
        val target = data.getString("target")
        val url = data.getString("url")
        val redirectType = data.getString("redirectType")

        WebAppBridge.urlRedirect(bridge.webView, target, url, redirectType)
    }
}
