/*
 * Runnable that sends a Braze log chosen by the payload's type field: "event" logs the name with a
 * string value, "setAttr" sets an attribute from the separate raw attributes string when that
 * string is non-null, and any other type does nothing.
 */
package unnamed

import com.google.gson.JsonObject
import org.json.JSONObject
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class BrazeLogTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val attributes: String?
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = (data as JsonObject?)?.let { JSONObject(it.toString()) }
        var attrValue: Any? = null
        val name: String? = if (json != null) json.getString("name") else null
        val type: String? = if (json != null) json.getString("type") else null
        // The type comparisons are null-safe, so a null payload matches neither branch.
        if ("event" == type) {
            val eventValue: String? = json?.getString("value")
            WebAppBridge.brazeLogEvent(name, eventValue)
        } else if ("setAttr" == type && attributes != null) {
            // the attribute value is read from the raw JSON so that its original type is kept
            try {
                // If attributes is not valid JSON or has no value key, the error is swallowed and
                // null is passed on as the attribute value.
                attrValue = JSONObject(attributes).get("value")
            } catch (e: Exception) {
            }
            WebAppBridge.brazeLogEventSetAttr(name, attrValue)
        }
    }
}
