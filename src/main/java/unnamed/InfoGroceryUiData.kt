package unnamed

/**
 * 인포 그로서리 영역
 * @param contentList 인포 그로서리 데이터 리스트
 */
data class InfoGroceryUiData(
    val reportUrl: String,
    val contentList: ArrayList<InfoGroceryContentUiData>
)
