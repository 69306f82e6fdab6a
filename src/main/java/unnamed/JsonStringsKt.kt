/*
 * Returns the key's value only when it is a JSON string primitive, e.g. a number or a missing key
 * gives null.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun JsonObject?.getString(key: String): String? {
    val element = this?.get(key)
    val primitive = element as? JsonPrimitive
    return primitive?.takeIf { it.isString }?.asString
}
