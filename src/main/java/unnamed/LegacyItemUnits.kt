package unnamed

import com.google.gson.Gson
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.ItemUnit as LegacyItemUnit

/**
 * Carries the legacy list entities ([LegacyItemUnit] and its subclasses such as ItemList and
 * CornerDataListI) over to the [ItemUnit] that ProductUnitBuilder, ProductUnitHelper and
 * getContentsUnitData take. Both classes read the same item JSON, so the legacy item is written
 * back to JSON and read as the new type: fields of the same JSON name carry over, the rest keep
 * their defaults.
 */
object LegacyItemUnits {

    private val gson = Gson()

    /** A null item gives null. */
    @JvmStatic
    fun toItemUnit(item: LegacyItemUnit?): ItemUnit? =
        item?.let { gson.fromJson(gson.toJsonTree(it), ItemUnit::class.java) }

    /** Converts each item in order, nulls staying null; a null list gives null. */
    @JvmStatic
    fun toItemUnitList(items: List<LegacyItemUnit?>?): ArrayList<ItemUnit?>? =
        items?.mapTo(ArrayList(items.size)) { toItemUnit(it) }
}
