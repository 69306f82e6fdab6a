/*
 * Reads url from the payload and passes it to the same WebAppBridge.logout call that
 * LogoutRunnable makes with null.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class LogoutWithUrlRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val url = data.getString("url")

        WebAppBridge.logout(url)
    }
}
