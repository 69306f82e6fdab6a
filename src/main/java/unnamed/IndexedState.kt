package unnamed

//인덱스 정보도 받는 ItemListener 입니다.
interface IndexedState : ItemListener {
    override val state : ProductFilterState
    /**
     * Index of the selected item, delivered alongside the filter state.
     */
    val selectedIndex: Int
}
