/*
 * Runnable with no payload that calls WebAppBridge.goSearch.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class SearchOpenTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.goSearch()
    }
}
