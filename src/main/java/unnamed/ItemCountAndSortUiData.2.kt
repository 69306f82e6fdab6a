package unnamed

/**
 * 상품수 & 정렬
 */
data class ItemCountAndSortUiData(
    val itemCount: String,
    val sortFilterList: ArrayList<ItemCountAndSortItemUiData>
) : FilterChangeListener {

    fun getSelectedItem(): ItemCountAndSortItemUiData? {
        var selected = sortFilterList.find { it.isSelected }
        if (selected == null) {
            // Reading can mutate: with nothing selected, the first item becomes selected. An empty
            // list returns null.
            selected = sortFilterList.firstOrNull()?.apply { this.isSelected = true }
        }
        return selected
    }

    override fun onChangeStatus(filterManager: FilterManager): Boolean {
        var isUpdated = false
        sortFilterList.forEach {
            val prev = it.isSelected
            it.isSelected = filterManager.isSelectedFilter(it.origin)
            isUpdated = isUpdated or (prev != it.isSelected)
        }

        // If the manager selects none, fall back to defaults and report a change.
        return if(sortFilterList.any { it.isSelected }) {
            isUpdated
        } else {
            onInitialSetup(filterManager)
            true
        }
    }

    override fun onInitialSetup(filterManager: FilterManager, extraData: Any?) {
        // Defaults apply only when nothing is selected; every selected item is then registered.
        if( sortFilterList.any { it.isSelected }.not() ) {
            sortFilterList.forEach {
                it.isSelected = it.origin.defaultSelect == true
            }
        }
        sortFilterList.forEach {
            if(it.isSelected) {
                filterManager.addFilter(it.origin)
            }
        }
    }
}
