/*
 * Reads the count field from the JsonObject payload as a string and passes it unchanged to
 * WebAppBridge.cartCount.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class CartCountRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val count = data.getString("count")

        WebAppBridge.cartCount(count)
    }
}
