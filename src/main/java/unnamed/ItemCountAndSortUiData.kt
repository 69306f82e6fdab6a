/*
 * Holds an item count and a list of sort options that keeps its selection flags in step with a
 * FilterManager. onChangeStatus copies each option's selection from the manager and falls back to
 * onInitialSetup when nothing is left selected. onInitialSetup then registers the selected options
 * back with the manager.
 */
package unnamed

/**
 * 상품수 & 정렬
 */
data class ItemCountAndSortUiData(val itemCount: String, val sortFilterList : ArrayList<ItemCountAndSortItemUiData>): FilterChangeListener2 {

    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var isUpdated = false
        sortFilterList.forEach {
            val prev = it.isSelected
            it.isSelected = filterManager.isSelectedFilter(it.origin)
            // Becomes true if any single option's flag flipped, even after other options left it
            // unchanged.
            isUpdated = isUpdated or (prev != it.isSelected)
        }

        // If the manager selects none of these options, defaults are reapplied and pushed back, so
        // the list is reported as changed.
        return if(sortFilterList.any { it.isSelected }) {
            isUpdated
        } else {
            onInitialSetup(filterManager)
            true
        }
    }

    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        var isSelected = sortFilterList.isNotEmpty() && sortFilterList.any { it.isSelected }

        // Only when nothing is selected are options reset to those whose origin has defaultSelect
        // true; this may still leave none selected.
        if (!isSelected) {
            sortFilterList.forEach { sortFilterObj ->
                sortFilterObj.isSelected = sortFilterObj.origin.defaultSelect == true
            }
        }

        sortFilterList.forEach { item ->
            if (item.isSelected) {
                filterManager.addFilter(item.origin)
            }
        }
    }

    fun getSelectedItem(): ItemCountAndSortItemUiData? {
        // Returns the first selected option, or else marks the first option selected and returns
        // it; returns null only for an empty list.
        return sortFilterList.firstOrNull { it.isSelected } ?: sortFilterList.firstOrNull()?.apply { isSelected = true }
    }
}
