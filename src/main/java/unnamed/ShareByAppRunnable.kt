/*
 * Reads title and webShortUrl from the JsonObject payload and passes them, with the bridge's
 * WebView, to WebAppBridge.shareByApp.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class ShareByAppRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val title = data.getString("title")
        val webShortUrl = data.getString("webShortUrl")

        WebAppBridge.shareByApp(bridge.webView, title, webShortUrl)
    }
}
