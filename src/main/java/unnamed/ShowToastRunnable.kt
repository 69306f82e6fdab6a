/*
 * Reads text and pos from the payload, both as strings, and passes them to
 * WebAppBridge.showToastMessage in that order.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class ShowToastRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val text = data.getString("text")
        val pos = data.getString("pos")

        WebAppBridge.showToastMessage(text, pos)
    }
}
