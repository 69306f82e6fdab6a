package unnamed

/**
 * ArrayList is mutable, so changing it after construction changes equals and hashCode.
 */
internal data class TPMTogetherRefreshUiData(
    val uiDataList: ArrayList<TogetherRefreshItemUiData>,
    val bottomBtnTxt: String
)
