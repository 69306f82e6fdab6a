/*
 * Wraps a single key and value in a new BrazeProperties JSON object.
 */
package unnamed

import com.braze.models.outgoing.BrazeProperties
import org.json.JSONObject

fun brazePropertyOf(key: String, value: Any): BrazeProperties = BrazeProperties(JSONObject().put(key, value))
