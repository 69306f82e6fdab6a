/*
 * Runnable with no payload that calls WebAppBridge.tripOrderCountUpdate, as TripOrderCountTask
 * also does.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class TripOrderCountRefreshTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.tripOrderCountUpdate()
    }
}
