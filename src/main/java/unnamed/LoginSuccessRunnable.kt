/*
 * Reads type, authToken, refreshToken and url from the payload and passes them, in that order, to
 * WebAppBridge.loginSuccess.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class LoginSuccessRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val type = data.getString("type")
        val authToken = data.getString("authToken")
        val refreshToken = data.getString("refreshToken")
        val url = data.getString("url")

        // The fragment lookup comes last in the call and may be null, which is passed through as
        // it is.
        WebAppBridge.loginSuccess(type, authToken, refreshToken, url, bridge.webView.findWebViewFragment())
    }
}
