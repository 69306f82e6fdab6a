/*
 * Holds the upper and lower swipe filter rows and keeps their selection state in step with a
 * FilterManager. onInitialSetup must run first: it seeds selection from the manager, the optional
 * query parameters and defaultSelect, and adds query-selected filters to the manager.
 * onChangeStatus later reads the manager again and reports whether anything shown has changed. The
 * lower row mixes single filter items with filter-type entries that show a selection count.
 */
package unnamed

import unnamed.SwipeFilterUpperItemUiData as FilterUpperItemUiData

data class SwipeFilterUiData2(
    val upperFilterList: ArrayList<FilterUpperItemUiData>,
    val lowerFilterList: ArrayList<FilterUiData>
) : FilterChangeListener2 {

    /**
     * Index of the first selected upper filter, or null when none is selected. For example,
     * selections [false, true, true] give 1.
     */
    val upperSelectedPosition: Int? get() = upperFilterList.indexOfFirst { it.isSelected }.takeIf { it > -1 }

    /**
     * Only FilterItemUiData entries count here; a selected type entry is never returned.
     */
    val lowerSelectedPosition: Int? get() = lowerFilterList.indexOfFirst { it is FilterUiData.FilterItemUiData && it.isSelected }.takeIf { it > -1 }

    /**
     * Returns true if any flag flipped or any type count changed, so the caller knows whether to
     * redraw.
     */
    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var isDataChange = false
        upperFilterList.forEach { filter ->
            val beforeSelected = filter.isSelected
            filter.isSelected = filterManager.isSelectedFilter(filter.origin)
            isDataChange = isDataChange or (beforeSelected != filter.isSelected)
        }

        lowerFilterList.forEach { filter ->
            val selected = when (filter) {
                is FilterUiData.FilterItemUiData -> {
                    val beforeSelected = filter.isSelected
                    filter.isSelected = filterManager.isSelectedFilter(filter.origin)
                    beforeSelected != filter.isSelected
                }
                is FilterUiData.FilterTypeUiData -> {
                    val beforeCount = filter.count
                    val beforeSelected = filter.isSelected
                    // A type entry is selected whenever the manager reports at least one selection
                    // for its filterType. A change from 2 to 3 still counts as a change even
                    // though the flag stays true.
                    filter.count = filterManager.getSelectionCount(filter.origin.filterType)
                    filter.isSelected = filter.count > 0

                    (beforeSelected != filter.isSelected) or (beforeCount != filter.count)
                }
            }
            isDataChange = isDataChange or selected
        }

        return isDataChange
    }

    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        val queryFilter = (extraData as? FilterQueryParams)

        upperFilterList.forEach { filter ->
            var fmSelect = filterManager.isSelectedFilter(filter.origin)
            queryFilter?.let { queryFilter ->
                fmSelect = fmSelect || queryFilter.isSelectedFilter(filter.origin)
            }
            // defaultSelect only sets the flag. addFilter runs only when the manager or the query
            // already selects the filter.
            filter.isSelected = (fmSelect || filter.origin.defaultSelect == true)

            if (fmSelect) {
                filterManager.addFilter(filter.origin)
            }
        }

        lowerFilterList.forEach { filter ->
            when (filter) {
                is FilterUiData.FilterItemUiData -> {
                    var fmSelect = filterManager.isSelectedFilter(filter.origin)
                    queryFilter?.let { queryFilter ->
                        fmSelect = fmSelect || queryFilter.isSelectedFilter(filter.origin)
                    }
                    filter.isSelected = (fmSelect || filter.origin.defaultSelect == true)
                    if (fmSelect) {
                        filterManager.addFilter(filter.origin)
                    }
                }
                is FilterUiData.FilterTypeUiData -> {
                    // The count is read at this point in the loop, after the upper filters and any
                    // earlier lower items have been added to the manager.
                    filter.count = filterManager.getSelectionCount(filter.origin.filterType)
                    filter.isSelected = filter.count > 0
                }
            }
        }
    }

    override fun toString(): String =
        "CMSwipeFilterUiData(upperFilterList=$upperFilterList, lowerFilterList=$lowerFilterList)"
}
