/*
 * Holds an upper and a lower list of filter items and keeps their selection state in step with a
 * FilterManager. onInitialSetup runs the first pass: it registers items flagged defaultSelect with
 * the manager and reads their selection back. onChangeStatus later refreshes flags and text counts
 * from the manager and reports whether anything differs. The two selected positions are recomputed
 * on each read.
 */
package unnamed

data class SwipeFilterUiData(
    val upperFilterList: ArrayList<SwipeFilterUpperItemUiData>,
    val lowerFilterList: ArrayList<FilterItem>
) : FilterChangeListener2 {
    /**
     * Only image items count here, so a selected text item is skipped; for example [Text selected,
     * Image, Image selected] gives 2, and no match gives null.
     */
    val lowerSelectedPosition: Int?
        get() {
            val selectedIndex = lowerFilterList.indexOfFirst {
                it is FilterItem.ImageFilterItem && it.isSelected
            }
            return selectedIndex.takeIf { it > -1 }
        }
    val upperSelectedPosition: Int?
        get() {
            val selectedIndex = upperFilterList.indexOfFirst { it.isSelected }
            return selectedIndex.takeIf { it > -1 }
        }

    /**
     * Every item is updated even after a change is found, because forEach does not stop early; the
     * result is true if any flag or count differs.
     */
    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var isChanged = false
        upperFilterList.forEach {
            val before = it.isSelected
            it.isSelected = filterManager.isSelectedFilter(it.origin)

            if (before != it.isSelected)
                isChanged = true
        }
        lowerFilterList.forEach {
            when (it) {
                is FilterItem.TextFilterItem -> {
                    val before = it.count
                    var beforeSelected = it.isSelected
                    it.count = filterManager.getSelectionCount(it.origin.filterType)
                    // A text item counts as selected exactly when the manager reports a selection
                    // count above zero for its filter type.
                    it.isSelected = it.count > 0
                    if (beforeSelected != it.isSelected) isChanged = true
                    if (before != it.count) isChanged = true
                }

                is FilterItem.ImageFilterItem -> {
                    val before = it.isSelected
                    it.isSelected = filterManager.isSelectedFilter(it.origin)
                    if (before != it.isSelected) isChanged = true
                }
            }
        }

        return isChanged
    }


    /**
     * Default filters are added before selection is read back, so those items start out selected;
     * text items have no default handling and only take their count.
     */
    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        upperFilterList.forEach {
            if (it.origin.defaultSelect == true) {
                filterManager.addFilter(it.origin)
            }
            it.isSelected = filterManager.isSelectedFilter(it.origin)
        }

        lowerFilterList.forEach {
            when (it) {
                is FilterItem.TextFilterItem -> {
                    it.count = filterManager.getSelectionCount(it.origin.filterType)
                    it.isSelected = it.count > 0
                }

                is FilterItem.ImageFilterItem -> {
                    if (it.origin.defaultSelect == true) {
                        filterManager.addFilter(it.origin)
                    }
                    it.isSelected = filterManager.isSelectedFilter(it.origin)
                }
            }
        }

    }
}
