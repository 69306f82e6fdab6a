/*
 * Gson TypeToken describing a String-keyed HashMap of ItemMapHolder.ItemInfo values.
 */
package unnamed

import com.google.gson.reflect.TypeToken

internal class ItemMapTypeToken3 : TypeToken<HashMap<String, ItemMapHolder.ItemInfo>>()
