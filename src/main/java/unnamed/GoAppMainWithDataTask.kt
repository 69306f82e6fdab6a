package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class GoAppMainWithDataTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        // Missing closeYn keeps the screen open and a missing siteNo means the current mall, as
        // in the no-argument goAppMain.
        WebAppBridge.goAppMain(
            json.getString("reloadYn"),
            json.getString("closeYn") ?: "N",
            json.getString("siteNo") ?: "",
            bridge.webView.findWebViewFragment()
        )
    }
}
