/*
 * Reads sizes from the payload as a single string and passes it, unparsed and with the bridge's
 * WebView, to WebAppBridge.shoesSize.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class ShoesSizeRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val data = value as JsonObject

        val sizes = data.getString("sizes")

        WebAppBridge.shoesSize(bridge.webView, sizes)
    }
}
