package com.braze.models.dust

import com.braze.support.BrazeLogger.brazelog
import org.json.JSONException
import org.json.JSONObject

object DustMessageParser {
    /**
     * Parses [json] and returns which [DustMessage] type it is.
     *
     * @return A [DustMessage] of the correct type. Returns [UnknownDustMessage] if the
     *     type is not recognized.
     */
    @Throws(JSONException::class)
    fun parse(json: JSONObject): DustMessage {
        // A missing "type" key throws JSONException instead of yielding an unknown message.
        return when (json.getString("type")) {
            "ccr" -> ContentCardsDustMessage()
            else -> {
                // The whole JSON is included so the unrecognized type can be seen in the log.
                brazelog { parseErrorMessage(json) }
                UnknownDustMessage()
            }
        }
    }

    private fun parseErrorMessage(json: JSONObject) = "Failed to parse json. Returning unknown.\n$json"
}
