/*
 * Mutable message holding an integer type, a JSON payload and a timestamp.
 */
package unnamed

import com.google.gson.JsonObject

class TimedJsonMessage {
    var type: Int = -1
    var data: JsonObject = JsonObject()
    var timestamp: Long = 0L
}
