/*
 * Subclassing TypeToken keeps the generic list type at runtime, which Gson needs to decode arrays
 * of AdbrixEventData.
 */
package unnamed

import com.talmetec.adbrix.AdbrixEventData
import com.google.gson.reflect.TypeToken

internal class AdbrixEventListToken : TypeToken<java.util.ArrayList<AdbrixEventData?>?>()
