/*
 * Runnable that reads url from a JsonObject payload and passes it, with the fragment found from
 * the bridge's web view, to WebAppBridge.joinSuccess.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class JoinSuccessTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val url: String? = (data as JsonObject?).getString("url")
        WebAppBridge.joinSuccess(url, bridge.webView.findWebViewFragment())
    }
}
