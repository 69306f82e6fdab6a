/*
 * Calls WebAppBridge.webHistoryBack on the bridge's WebView and reads no payload.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class WebHistoryBackRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        WebAppBridge.webHistoryBack(bridge.webView)
    }
}
