/*
 * Runnable that logs an Adbrix cart event: it reads eventType, dataType and itemList from a
 * JsonObject payload, decodes itemList as a JSON array of AdbrixEventData using
 * AdbrixEventListToken, and calls WebAppBridge.adbrixEventLog only when every check passes.
 */
package unnamed

import com.talmetec.adbrix.AdbrixEventData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Type
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AdbrixCartEventTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        val eventType: String? = json.getString("eventType")
        val dataType: String? = json.getString("dataType")
        val items: String? = json.getString("itemList")
        val adbrixEventToken: Type = AdbrixEventListToken().type
        var itemList: java.util.ArrayList<AdbrixEventData>? = null
        // A malformed itemList throws inside this try and is swallowed, so itemList stays null and
        // nothing is logged.
        try {
            if (items != null && items.length != 0) itemList =
                Gson().fromJson(items, adbrixEventToken)
        } catch (e: java.lang.Exception) {
        }
        // Example: itemList "[]" decodes to an empty list, so nothing is logged even when
        // eventType is "cart".
        if ("cart" == eventType && StringUtils2.isValid(dataType) && itemList != null && !itemList.isEmpty()) {
            WebAppBridge.adbrixEventLog(dataType, itemList)
        }
    }
}
