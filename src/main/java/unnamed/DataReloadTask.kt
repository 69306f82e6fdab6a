/*
 * Runnable with no payload that calls WebAppBridge.reloadData with an empty string.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class DataReloadTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.reloadData("")
    }
}
