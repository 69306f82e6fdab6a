package unnamed

/**
 * The tabs of a common category tab strip: its entries and the position of the selected one.
 */
data class CmmTabUiData<T>(
    val dataList: ArrayList<T>,
    var selectedPos: Int = 0
)
