/*
 * Captures HashMap<String, ItemMapHolder.ItemInfo> as a Gson TypeToken for generic
 * deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class ItemMapTypeToken : TypeToken<HashMap<String, ItemMapHolder.ItemInfo>>()
