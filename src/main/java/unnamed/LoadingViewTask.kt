/*
 * Runnable that reads showYn from a JsonObject payload and calls WebAppBridge.statusLoadingView
 * with true only for the exact string "Y"; null, "y" or "N" all give false.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class LoadingViewTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val showYn: String? = (data as JsonObject?).getString("showYn")
        WebAppBridge.statusLoadingView(
            bridge.webView,
            "Y" == showYn
        )
    }
}
