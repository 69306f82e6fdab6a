/*
 * Runnable that reads the bridge call's function name and calls nothing else.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class FunctionNameOnlyTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
    }
}
