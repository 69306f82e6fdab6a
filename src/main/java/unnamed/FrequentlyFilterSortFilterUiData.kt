package unnamed

/**
 * 자주 사용하는 필터 UI Data
 */
data class FrequentlyFilterSortFilterUiData(
    val filterList: ArrayList<FilterItemUiData2>
) {
    /**
     * Index into filterList, starting at the first filter.
     */
    var selectedPosition = 0
}
