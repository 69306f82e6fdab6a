package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.FilterData

/**
 * The type filter's entries and which of them is selected, the type-filter counterpart of
 * [SortColumnState].
 */
class TypeFilterState(val filterList: ArrayList<FilterData>) {
    /** Index of the first entry selected as "Y" or "true"; 0 when none is. */
    var selectedIndex: Int = filterList.indexOfFirst { it.selected == "Y" || it.selected == "true" }.coerceAtLeast(0)
}
