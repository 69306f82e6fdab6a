/*
 * Subclassing TypeToken keeps the generic list type at runtime, so Gson can decode arrays of
 * AirbridgeProductData.
 */
package unnamed

import com.talmetec.airbridge.data.AirbridgeProductData
import com.google.gson.reflect.TypeToken

internal class AirbridgeProductListToken : TypeToken<java.util.ArrayList<AirbridgeProductData?>?>()
