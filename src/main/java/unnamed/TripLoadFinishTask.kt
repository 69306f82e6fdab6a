/*
 * Runnable with no payload that calls WebAppBridge.tripLoadFinish for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class TripLoadFinishTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.tripLoadFinish(bridge.webView)
    }
}
