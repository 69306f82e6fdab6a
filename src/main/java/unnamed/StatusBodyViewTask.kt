package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class StatusBodyViewTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val showYn: String? = (data as JsonObject?).getString("showYn")
        // Only the exact string "Y" shows the body, as in statusLoadingView.
        WebAppBridge.statusBodyView(
            bridge.webView,
            "Y" == showYn
        )
    }
}
