/*
 * Pulls five string fields from the JsonObject payload and forwards them in the same order, with
 * the bridge's WebView, to WebAppBridge.changeSharedCart.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class ChangeSharedCartRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        // The cast throws if value is null or is not a JsonObject, so the caller must pass the
        // parsed payload.
        val data = value as JsonObject
        val modeYn = data.getString("modeYn")
        val deliveryLayerYn = data.getString("deliveryLayerYn")
        val cartNm = data.getString("cartNm")
        val cartShareId = data.getString("cartShareId")
        val returnUrl = data.getString("returnUrl")

        WebAppBridge.changeSharedCart(bridge.webView, modeYn, deliveryLayerYn, cartNm, cartShareId, returnUrl)
    }
}
