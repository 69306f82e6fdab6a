package unnamed

/**
 * The image filter row of the memo search result: its filters in display order, each with its
 * on/off state.
 */
data class FilterListData(
    val list: ArrayList<MemoSearchFilterInnerUiData>
)
