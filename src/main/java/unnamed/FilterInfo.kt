/*
 * Holds one filter's type, name, key and value and can turn them into a Gson JsonObject keyed by
 * the same field names.
 */
package unnamed

import com.google.gson.JsonObject

public data class FilterInfo(
    val filter_type: String?,
    val filter_name: String?,
    val filter_key: String?,
    val filter_value: String?
) {
    /**
     * Yields null unless StringUtils.isValid accepts filter_type; once it does, all four
     * properties are written, whatever the other three hold.
     */
    fun toJsonObject(): JsonObject? = if (StringUtils.isValid(filter_type)) {
        JsonObject().also {
            it.addProperty("filter_type", filter_type)
            it.addProperty("filter_name", filter_name)
            it.addProperty("filter_key", filter_key)
            it.addProperty("filter_value", filter_value)
        }
    } else null

    override fun toString(): String =
        "FilInfo(filter_type=$filter_type, filter_name=$filter_name, filter_key=$filter_key, filter_value=$filter_value)"
}
