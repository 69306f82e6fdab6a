package unnamed

data class ItemCountAndSortUiData(val itemCount: String, val sortFilterList : ArrayList<ItemCountAndSortItemUiData>): FilterChangeListener2 {

    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var ret = false
        sortFilterList.forEach { item ->
            val selected = item.isSelected
            item.isSelected = filterManager.isSelectedFilter(item.origin)

            // 상태 변화가 있는지 확인
            if(item.isSelected)
                // Only an item that becomes newly selected counts as a change. An item that is
                // only deselected leaves ret false.
                ret = ret || (selected != item.isSelected)
        }

        return ret
    }

    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        // If nothing is selected yet, the items marked defaultSelect are used. If none are marked,
        // no filter is added.
        var isSelected = sortFilterList.isNotEmpty() && sortFilterList.any { it.isSelected }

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
        // Marks the first item selected when none is. Returns null only for an empty list.
        return sortFilterList.firstOrNull { it.isSelected } ?: sortFilterList.firstOrNull()?.apply { isSelected = true }
    }
}
