package unnamed

/**
 * 이벤트 게시글 조회를 위한 요청 파라메터
 */
data class EventListDataParam(
    val nevntTypeCds: String,               // 이벤트 게시글 카테고리 구분
    var page: String,                       // 페이지
    val pageSize: String,                    // 페이지 사이즈
    val eventGroupType: EventGroupType,
    var selectedCtgId: String? = null
)
