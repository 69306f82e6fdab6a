/*
 * Runnable with no payload that calls WebAppBridge.tripClosePopup for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class TripPopupCloseTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.tripClosePopup(bridge.webView)
    }
}
