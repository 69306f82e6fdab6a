/*
 * Groups the search-property filter items and passes filter-manager events to each of them.
 */
package unnamed

import unnamed.SearchPropertyFilterItemUiData2 as SearchPropertyFilterItemUiData

/**
 * 검색속성필터 UiData
 */
data class SearchPropertyFilterUiData(
    val filterList: ArrayList<SearchPropertyFilterItemUiData>
) : FilterChangeListener2 {

    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var changed = false
        filterList.forEach {
            // The item is called before the OR, so every item updates even after one has reported
            // a change. For example, true, false gives true, and both items run.
            changed = it.onChangeStatus(filterManager) || changed
        }
        return changed
    }

    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        filterList.forEach {
            // extraData is not passed on. Items get only the filter manager.
            it.onInitialSetup(filterManager)
        }
    }
}
