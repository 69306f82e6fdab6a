/*
 * Reads idx from the payload as a string and passes it to WebAppBridge.openPhonebook after the
 * fragment found for the bridge's WebView.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class OpenPhonebookRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val idx = data.getString("idx")

        WebAppBridge.openPhonebook(bridge.webView.findWebViewFragment(), idx)
    }
}
