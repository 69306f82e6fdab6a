/*
 * Tracks the selected filter through each item's isSelected flag rather than a stored index.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData

data class FrequentlyFilterUiData(
    val filterList: ArrayList<FilterImageChoice<FrequentlyDataFilterItemDiData>>
) {
    /**
     * Reads as the first selected item's index, or -1 when none is selected.
     */
    var selectedPosition: Int
        get() = filterList.indexOfFirst { it.isSelected }
        set(value) {
            // Clears every flag first, so at most one item stays selected; if safeGet yields null,
            // none is.
            filterList.forEach { item -> item.isSelected = false }
            safeGet(filterList, value)?.isSelected = true
        }

    /**
     * Same item the selectedPosition getter points to, or null.
     */
    val selectedItem: FilterImageChoice<FrequentlyDataFilterItemDiData>?
        get() = filterList.firstOrNull { it.isSelected }

    override fun toString() = "FrequentlyFilterShppFilterUiData(filterList=$filterList)"
}
