/*
 * Holds one filter group's UI state and keeps its items ordered with selected ones first.
 * onInitialSetup pushes default selections into FilterManager and then reads selection back.
 * onChangeStatus re-syncs each item's isSelected from FilterManager and reports whether anything
 * changed. It then rebuilds filterList as a new ArrayList with the selected items first and the
 * rest in ascending order.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.SearchPropertyFilterItemFilterUiData as SearchPropertyFilterItemUiData

data class SearchPropertyFilterItemUiData2(
    val filterNm: String,
    var filterList: ArrayList<SearchPropertyFilterItemUiData>,
    val origin: FilterUnitItemDiData
) {
    var filterNmWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Set once any item becomes newly selected, and never reset here.
     */
    var isFilterAppended: Boolean = false
    var isChanged: Boolean = false
    var logData: ReactingLogData? = null

    //변경사항 있을 시 true
    fun onChangeStatus(filterManager: FilterManager): Boolean {
        isChanged = false
        // The linked set keeps newly selected items ahead of earlier ones, with no duplicates.
        val filters = LinkedHashSet<SearchPropertyFilterItemUiData>()
        filterList.forEach {
            val oldSelected = it.isSelected
            it.isSelected = filterManager.isSelectedFilter(it.origin)
            if (oldSelected != it.isSelected && it.isSelected) {
                filters.add(it)
                isFilterAppended = true
            }
            isChanged = isChanged || (oldSelected != it.isSelected)
        }
        // addAll skips items already added above, so newly selected items stay first. For example,
        // previously selected A plus newly selected B gives [B, A].
        filters.addAll(filterList.filter { it.isSelected })
        // Copies the list before mutating it, so a list held elsewhere keeps its old contents.
        filterList = ArrayList(filterList)
        filterList.removeAll(filters)
        if (filterList.size > 1)
            filterList.sortWith(AscOrderComparator())
        filterList.addAll(0, filters)
        filters.clear()
        return isChanged
    }

    fun onInitialSetup(filterManager: FilterManager) {
        val filters = LinkedHashSet<SearchPropertyFilterItemUiData>()
        filterList.forEach {
            // defaultSelect is nullable, and only true adds the item to the manager.
            if (it.origin.defaultSelect == true) {
                filterManager.addFilter(it.origin)
            }
            it.isSelected = filterManager.isSelectedFilter(it.origin)
            if (it.isSelected) {
                filters.add(it)
            }
        }
        filterList.removeAll(filters)
        if (filterList.size > 1)
            filterList.sortWith(SetupOrderComparator())
        filterList.addAll(0, filters)
        filters.clear()
    }

    override fun toString(): String =
        "SearchPropertyFilterItemUiData(filterNm=$filterNm, filterList=$filterList, origin=$origin)"

    class AscOrderComparator : java.util.Comparator<SearchPropertyFilterItemUiData> {
        override fun compare(a: SearchPropertyFilterItemUiData, b: SearchPropertyFilterItemUiData): Int =
            compareValues(a.order, b.order)
    }

    /**
     * Uses the same ordering as AscOrderComparator.
     */
    class SetupOrderComparator : java.util.Comparator<SearchPropertyFilterItemUiData> {
        override fun compare(a: SearchPropertyFilterItemUiData, b: SearchPropertyFilterItemUiData): Int =
            compareValues(a.order, b.order)
    }
}
