package unnamed

/**
 * The grid items, kept as a mutable ArrayList.
 */
data class SiblingsCtgListGridUiData(
    // 그리드 적용 리스트
    val dataList: ArrayList<SiblingsCtgListGridItemUiData>
)
