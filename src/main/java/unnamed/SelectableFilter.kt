/*
 * Describes a selectable filter item, giving it a selectionKey used for matching and a conversion
 * to FilterData.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

interface SelectableFilter : KeyValuePair {
    val displayType: String?

    override val key: String?
    override val value: String?
    val name: String?
    val parentValue: String?
    val filterType: String?
    val attribute: FilterUnitItemDiData.FilterAttribute

    val selectionKey: String
        get() {
            // Builds the key from displayType, followed by either key and value or, when subKey
            // has entries, each non-null pair's key and value in order. For example, displayType
            // "A", key "k" and value "1" give "Ak1". A null key or value is written as the text
            // null.
            return buildString {
                displayType?.let { append(it) }
                if (subKey.isNullOrEmpty()) {
                    append("$key$value")
                }
                else {
                    subKey?.forEach { v ->
                        v?.let {
                            append("${it.key}${it.value}")
                        }
                    }
                }
            }
        }

    /**
     * The subKey pairs are copied as FilterSubKeyData, and the child list always starts empty.
     */
    fun toFilterData(): FilterData = FilterData(
        key,
        value,
        displayType,
        filterType,
        name,
        parentValue,
        attribute,
        ArrayList(),
        subKey?.mapTo(ArrayList()) { v -> FilterSubKeyData(v.key, v.value) }
    )

    val childList: ArrayList<out SelectableFilter>?

    val subKey: ArrayList<out KeyValuePair>?
}
