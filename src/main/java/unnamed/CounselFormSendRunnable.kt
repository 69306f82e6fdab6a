/*
 * Passes the payload's fnName, unchanged, and the trace's function name to
 * WebAppBridge.counselFormSendAppData on the bridge's WebView.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class CounselFormSendRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject
        val fnName = data.getString("fnName")

        WebAppBridge.counselFormSendAppData(bridge.webView, fnName, functionName)
    }
}
