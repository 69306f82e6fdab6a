/*
 * Runnable with no payload that calls WebAppBridge.appBarHide for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AppBarHideTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.appBarHide(bridge.webView)
    }
}
