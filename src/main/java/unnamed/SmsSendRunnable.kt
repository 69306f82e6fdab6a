/*
 * Reads text and link from the JsonObject payload and passes them to WebAppBridge.smsSend in that
 * order.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class SmsSendRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val text = data.getString("text")
        val link = data.getString("link")

        WebAppBridge.smsSend(text, link)
    }
}
