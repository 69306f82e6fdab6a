package unnamed

/**
 * Both column arguments are nullable, so handlers must accept a missing value.
 */
interface FilterChangeListener {
    // 필터(상세필터) 변경 시 호출
    fun onFilterChanged(filterCol: String?)

    // 정렬 변경 시 호출
    fun onSortChanged(sortCol: String?)
}
