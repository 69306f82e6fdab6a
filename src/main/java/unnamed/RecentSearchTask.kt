/*
 * Runnable that reads fnName from a JsonObject payload and passes it, with the web view and the
 * bridge call's function name, to WebAppBridge.recentSearchKeyword.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class RecentSearchTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = bridgeCall.functionName
        val fnName: String? = (data as JsonObject?).getString("fnName")
        WebAppBridge.recentSearchKeyword(bridge.webView, fnName, functionName)
    }
}
