/*
 * Calls WebAppBridge.gnbHide on the bridge's WebView and reads no payload.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class GnbHideRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        WebAppBridge.gnbHide(bridge.webView)
    }
}
