/*
 * Runnable with no payload that calls WebAppBridge.goAppSetting.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AppSettingTask(
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        WebAppBridge.goAppSetting()
    }
}
