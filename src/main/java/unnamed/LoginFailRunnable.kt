/*
 * Hands the fragment found for the bridge's WebView to WebAppBridge.loginFail, and the cast
 * requires value to be a JsonObject.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class LoginFailRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val data = value as JsonObject

        WebAppBridge.loginFail(bridge.webView.findWebViewFragment())
    }
}
