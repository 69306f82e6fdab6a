package unnamed

/**
 * 시승존 화면 DATA
 */
data class TEmTesterZoneUiData(
    val unitList: ArrayList<TesterZoneContentUiData2>,
    val isSwipe: Boolean
)
