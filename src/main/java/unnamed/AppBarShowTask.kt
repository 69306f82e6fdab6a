/*
 * Runnable with no payload that calls WebAppBridge.appBarShow for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AppBarShowTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.appBarShow(bridge.webView)
    }
}
