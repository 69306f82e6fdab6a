/*
 * Calls WebAppBridge.ssgLiveShare on the bridge's WebView and reads no payload.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class SsgLiveShareRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        WebAppBridge.ssgLiveShare(bridge.webView)
    }
}
