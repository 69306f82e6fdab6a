package unnamed

/**********************************************************************************************************************
 * 설명 : [카테고리바로가기] - LNB 구성 바텀시트의 헤더 정보 데이터.
 */
data class BaroQuickLnbHeaderUiData(
    val spcShopId : String?,
    val spcShopNm: String?,
    val mainUrl : String?,
    val titleBarData: GlobalTitleBarUiData?,
    val lineColor : String?,
)
