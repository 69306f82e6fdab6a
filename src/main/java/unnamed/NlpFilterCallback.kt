package unnamed

interface NlpFilterCallback : ItemListener {

    /**
     * Redeclared with the narrower ProductFilterState type for filter listeners.
     */
    override val state: ProductFilterState

    /**
     * 해당 필터를 선택했을 때의 콜백
     */
    fun onNlpFilterSelected(nlpFilterId: String?)

    /**
     * 필터가 해제되었을 때의 콜백
     */
    fun onFilterCleared()
}
