/*
 * Calls WebAppBridge.gnbShow on the bridge's WebView and reads no payload.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class GnbShowRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        WebAppBridge.gnbShow(bridge.webView)
    }
}
