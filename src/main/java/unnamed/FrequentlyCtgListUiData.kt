package unnamed

/**
 * Category chips of the frequently-bought screens. The selection lives in the items' isSelected
 * flags, so at most one item is selected after a set.
 */
data class FrequentlyCtgListUiData(
    val dataList: ArrayList<FrequentlyCtgListItemUiData>
) {
    /**
     * Getter gives -1 when no item is selected. Setting an index outside the list clears the
     * selection.
     */
    var selectedPosition: Int
        get() = dataList.indexOfFirst { it.isSelected }
        set(value) {
            dataList.forEach { item -> item.isSelected = false }
            safeGet(dataList, value)?.isSelected = true
        }

    val selectedItem: FrequentlyCtgListItemUiData?
        get() = dataList.firstOrNull { it.isSelected }
}
