/*
 * Reads url from the payload and passes it to WebAppBridge.openBrowser, and value must be a
 * JsonObject.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class OpenBrowserRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val url = data.getString("url")

        WebAppBridge.openBrowser(url)
    }
}
