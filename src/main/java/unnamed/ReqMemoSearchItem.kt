package unnamed

/**
 * 메모 검색 Request Item
 *
 * @property query 검색어
 */
data class ReqMemoSearchItem(
    val query: String,
    val number: String
)
