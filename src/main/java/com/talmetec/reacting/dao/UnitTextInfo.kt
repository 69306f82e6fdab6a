/*
 * Turns a typed text value into a Gson JsonObject with type and value properties, or null when
 * value is null.
 */
package com.talmetec.reacting.dao

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class UnitTextInfo(
    val type: String,
    val value: String?
) {
    fun toJsonObject(): JsonObject? {
        return value?.let {
            JsonObject().apply {
                addProperty("type", type)
                addProperty("value", it)
            }
        }
    }
}
