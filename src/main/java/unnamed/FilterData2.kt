/*
 * Holds one filter option, with optional child options and sub keys, and decides equality against
 * any SelectableFilter: when both sides have sub keys those lists decide, otherwise key and value
 * do.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class FilterData(
    override val key: String? = "",
    override val value: String? = "",
    override val displayType: String? = "",
    override val filterType: String? = "",
    override val name: String? = "",
    override val parentValue: String? = "",
    override val attribute: FilterUnitItemDiData.FilterAttribute = FilterUnitItemDiData.FilterAttribute.UNIQUE,
    override val childList: ArrayList<FilterData>? = arrayListOf(),
    override val subKey: ArrayList<FilterSubKeyData>? = arrayListOf()
): SelectableFilter {
    override fun equals(other: Any?): Boolean {
        return when {
        (other != null && other is SelectableFilter).not() -> {
            // Null or a non-SelectableFilter reaches reference equality, which is false here.
            super.equals(other)
        }

        // When both sides carry sub keys, they are compared position by position
        subKey.isNullOrEmpty().not() && (other as SelectableFilter).subKey.isNullOrEmpty().not() -> {
            // Key and value are ignored in this branch; for example sub keys [a, b] against [a, b]
            // match, while [a] against [a, b] fails the size check.
            subKey?.size == (other as SelectableFilter).subKey?.size
                    && subKey?.withIndex()?.any { (index, item) -> item != (other as SelectableFilter).subKey?.getOrNull(index) } == false
        }

        else -> {
            (other as SelectableFilter).key == key
                    && (other as SelectableFilter).value == value
        }
        }
    }

    override fun hashCode(): Int {
        return 31 * (key?.hashCode() ?: 0) + (value?.hashCode() ?: 0)
    }
}
