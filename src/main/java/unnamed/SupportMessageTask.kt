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
        val message: String = getString(json, "message") ?: ""
        val fnName: String? = getString(json, "fnName")
        // supportMessage runs only when StringUtils2 accepts message; executability is checked
        // first.
        if (StringUtils2.isValid(message)) {
            val executable = bridge.messageHandler.isExecutable(message)
            WebAppBridge.supportMessage(bridge.webView, fnName, message, executable, functionName)
        }
    }
}
