/*
 * Reads the text field from the JsonObject payload and hands it to WebAppBridge.clipBoard.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class ClipBoardCopyRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val text = data.getString("text")

        WebAppBridge.clipBoard(text)
    }
}
