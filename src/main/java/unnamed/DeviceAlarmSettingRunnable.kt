/*
 * Forwards the payload's fnName and the trace's function name to
 * WebAppBridge.openDeviceAlarmSettingPage on the bridge's WebView, sending an empty string if
 * fnName is null.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class DeviceAlarmSettingRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val functionName = trace.functionName
        val data = value as JsonObject
        val fnName = data.getString("fnName")

        WebAppBridge.openDeviceAlarmSettingPage(bridge.webView, fnName ?: "", functionName)
    }
}
