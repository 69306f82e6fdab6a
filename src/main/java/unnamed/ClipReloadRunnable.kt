/*
 * Asks WebAppBridge.clipReload to act on the WebView held by the given bridge.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class ClipReloadRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        WebAppBridge.clipReload(bridge.webView)
    }
}
