/*
 * Reads url from the JsonObject payload and passes it to WebAppBridge.ssgLiveDetail.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class SsgLiveDetailRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val url = data.getString("url")

        WebAppBridge.ssgLiveDetail(url)
    }
}
