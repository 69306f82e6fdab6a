/*
 * Runnable that reads idx from a JsonObject payload and calls WebAppBridge.uploadFile with idx and
 * the fragment found from the bridge's web view.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class FileUploadTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val idx: String? = (data as JsonObject?).getString("idx")
        WebAppBridge.uploadFile(bridge.webView.findWebViewFragment(), idx)
    }
}
