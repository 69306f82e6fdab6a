/*
 * Runnable with no payload that resets the alarm count through WebAppBridge.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AlarmCountResetTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.resetAlarmCount()
    }
}
