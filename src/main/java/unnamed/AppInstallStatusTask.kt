/*
 * Runnable that reads mobilAppSvcNo and fnName from a JsonObject payload and passes them, with the
 * web view and the bridge call's function name, to WebAppBridge.appInstallStatus.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AppInstallStatusTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = bridgeCall.functionName
        val json = data as JsonObject?
        val mobilAppSvcNo: String? = json.getString("mobilAppSvcNo")
        val fnName: String? = json.getString("fnName")
        WebAppBridge.appInstallStatus(bridge.webView, mobilAppSvcNo, fnName, functionName)
    }
}
