package unnamed

import com.google.gson.JsonObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class SsgLiveStoreTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        // A missing openYn closes the store, as the default "N" does.
        val openYn: String? = (data as JsonObject?).getString("openYn")
        WebAppBridge.ssgLiveStore(openYn ?: "N")
    }
}
