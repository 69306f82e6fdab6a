package unnamed

import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Null-safe reads of string values from JSON objects (Gson trees and org.json objects).
 */
object JsonUtils {

    /**
     * The value of [key] as a string: numbers and booleans are given as their text, and a missing
     * key, a JSON null, an object or an array give null.
     */
    @JvmStatic
    fun getString(jsonObject: JsonObject?, key: String): String? {
        val element = jsonObject?.get(key) ?: return null
        return if (element.isJsonPrimitive) element.asString else null
    }

    /**
     * The value of [key] as a string, or [defaultValue] when the object is null or the key is
     * missing or JSON null.
     */
    @JvmStatic
    fun getStringWithDefault(jsonObject: JSONObject?, key: String, defaultValue: String): String {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue
        }
        return jsonObject.optString(key, defaultValue)
    }
}
