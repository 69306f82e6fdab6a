/*
 * Runnable that forwards a named Airbridge event: it takes the event string from a JsonObject
 * payload, deserializes the whole object into AirbridgeEventData using AirbridgeEventToken, and
 * passes both to WebAppBridge.airbridgeEvent.
 */
package unnamed

import com.talmetec.airbridge.data.AirbridgeEventData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Type
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class AirbridgeEventTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val json = data as JsonObject?
        var eventData: AirbridgeEventData? = null
        val event: String? = if (json != null) json.getString("event") else null
        // A null or empty event ends the task before any decoding or forwarding.
        if (event == null || event.length == 0) {
            return
        }

        val airbridgeEventToken: Type = AirbridgeEventToken().type
        try {
            eventData = Gson().fromJson(json, airbridgeEventToken)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogUtil.e("ERROR >> airbridgeEvent >> {${Unit}}")
        }
        // This call also runs after a decode failure, so eventData may be null here.
        WebAppBridge.airbridgeEvent(event, eventData)
    }
}
