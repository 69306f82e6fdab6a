/*
 * Keeps the selection flags of sort options in step with a filter manager. Initial setup registers
 * each default-selected option, plus its child when the sub-filter is joined, and then copies the
 * selection state. A status change re-reads each option and its child and reports whether any flag
 * flipped.
 */
package unnamed

data class SortViewFilterUiData(
    val sortViewFilterList: ArrayList<SortViewFilterItemUiData>
) : FilterChangeListener2 {
    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        sortViewFilterList.forEach {
            if (it.origin.defaultSelect == true) {
                filterManager.addFilter(it.origin)
                if (it.origin.joinSubFilter == true) {
                    filterManager.addFilter(it.child?.origin)
                }
            }
            it.isSelected = filterManager.isSelectedFilter(it.origin)
        }
    }

    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var isChanged = false
        sortViewFilterList.forEach { item ->
            val oldSelected = item.isSelected
            item.isSelected = filterManager.isSelectedFilter(item.origin)
            isChanged = isChanged or (oldSelected != item.isSelected)

            item.child?.let { childItem ->
                val oldChildSelected = childItem.isSelected
                childItem.isSelected = filterManager.isSelectedFilter(childItem.origin)
                isChanged = isChanged or (oldChildSelected != childItem.isSelected)
            }
        }

        // If no top-level option is selected, setup runs again to restore the defaults, and the
        // change is reported even when no flag differs.
        if (sortViewFilterList.any { it.isSelected } != true) {
            onInitialSetup(filterManager)
            isChanged = true
        }

        return isChanged
    }

    fun getSelectedItem(): SortViewFilterItemUiData? {
        // Falls back to the first option and marks it selected, so null is returned only for an
        // empty list.
        return sortViewFilterList.firstOrNull { it.isSelected } ?: sortViewFilterList.firstOrNull()
            ?.apply { isSelected = true }
    }

    override fun toString(): String {
        return "SortViewFilterUiData(sortViewFilterList=$sortViewFilterList)"
    }
}
