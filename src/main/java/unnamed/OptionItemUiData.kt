/*
 * Models one option at a given depth with its image, and optional cart, Braze and tracking
 * payloads that can be set after creation.
 */
package unnamed

import androidx.collection.ArrayMap
import com.talmetec.reacting.dao.ReactingLogData.TrscInfo
import com.google.gson.JsonObject
import unnamed.OptionItemImageUiData as OptionImage

data class OptionItemUiData(val optionType: OptionType,
                            val optionDepth: Int,
                            val optionId: String,
                            val optionName: String,
                            val optionImage: OptionImage,
                            var cartParams: JsonObject? = null,
                            var cartItemData: CartItemData? = null,
                            var cartBrazeData: ArrayMap<String, Any?>? = null,
                            var reactTrscInfo: TrscInfo? = null) {
    /**
     * Body properties such as this one are left out of the data class's equals, hashCode and copy.
     */
    var isSelected = false
    var isClickable = true
    /**
     * Joins depth, id and name with underscores once, at construction: depth 1, id "A" and name
     * "Red" give "1_A_Red".
     */
    val key = "${optionDepth}_${optionId}_${optionName}"
}
