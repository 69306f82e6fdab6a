/*
 * Passes the result of findWebViewFragment on the bridge's WebView to WebAppBridge.closeScreen,
 * even if that result is null.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class CloseScreenRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        WebAppBridge.closeScreen(bridge.webView.findWebViewFragment())
    }
}
