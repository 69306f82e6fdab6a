/*
 * Runnable with no payload that calls WebAppBridge.statusQnaRegOk for the bridge's web view.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class QnaRegOkTask(
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.statusQnaRegOk(bridge.webView)
    }
}
