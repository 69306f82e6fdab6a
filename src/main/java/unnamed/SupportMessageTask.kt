/*
 * Runnable that reads message and fnName from a JsonObject payload, asks the bridge's messenger
 * whether the message is executable, and passes that result to WebAppBridge.supportMessage.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class SupportMessageTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge,
) : Runnable {
    override fun run() {
        val functionName = bridgeCall.functionName
        val json = data as JsonObject?
        val message: String = json.getString("message") ?: ""
        val fnName: String? = json.getString("fnName")
        // A missing message becomes "", and any message StringUtils2.isValid rejects ends the task
        // without a call.
        if (StringUtils2.isValid(message)) {
            val executable = bridge.messenger.isExecutable(message)
            WebAppBridge.supportMessage(bridge.webView, fnName, message, executable, functionName)
        }
    }
}
