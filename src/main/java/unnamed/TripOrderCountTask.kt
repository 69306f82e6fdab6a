/*
 * Runnable with no payload that calls WebAppBridge.tripOrderCountUpdate.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class TripOrderCountTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.tripOrderCountUpdate()
    }
}
