/*
 * Gives Gson the full AirbridgeEventData type for decoding an event payload.
 */
package unnamed

import com.talmetec.airbridge.data.AirbridgeEventData
import com.google.gson.reflect.TypeToken

internal class AirbridgeEventToken : TypeToken<AirbridgeEventData?>()
