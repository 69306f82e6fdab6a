/*
 * Runnable with no payload that calls WebAppBridge.requestAlarmCount for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AlarmCountRequestTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.requestAlarmCount(bridge.webView)
    }
}
