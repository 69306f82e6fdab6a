/*
 * Runnable with no payload that calls WebAppBridge.refreshNative for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class NativeRefreshTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.refreshNative(bridge.webView)
    }
}
