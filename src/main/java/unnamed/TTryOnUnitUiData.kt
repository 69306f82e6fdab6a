package unnamed

/**
 * 가상착장 ui 아답다를 위한 data class
 */
data class TTryOnUnitUiData(
    val dataList: ArrayList<InnerUnitUiData>,
)
