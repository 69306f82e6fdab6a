/*
 * Reads reloadYn from the bridge call's JSON data and passes it, together with the web view's
 * fragment, to WebAppBridge.ssgbabyMyBaby.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class SsgbabyMyBabyTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val reloadYn: String? = (data as JsonObject?).getString("reloadYn")
        WebAppBridge.ssgbabyMyBaby(reloadYn, bridge.webView.findWebViewFragment())
    }
}
