/*
 * Runnable that reads imageData and filename from a JsonObject payload and passes both to
 * WebAppBridge.imageDownload.
 */
package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class ImageDownloadTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        val imageData: String? = json.getString("imageData")
        val filename: String? = json.getString("filename")
        WebAppBridge.imageDownload(imageData, filename)
    }
}
