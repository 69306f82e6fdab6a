package unnamed

/**
 * 필터 클릭 리스너
 */
interface FilterClickListener {
    /**
     * The on/off flag is passed together with the clicked filter's data.
     */
    fun onFilterClicked(isOn: Boolean, data: MemoSearchFilterInnerUiData)
}
