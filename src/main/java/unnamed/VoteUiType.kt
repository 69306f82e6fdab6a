package unnamed

/**
 * Layout of a talk vote's rows in its 2-column grid. spanCount is the span each row takes (2 = one
 * row per line, 1 = two rows per line); the margins are in dp.
 */
enum class VoteUiType(
    val spanCount: Int,
    val vSpaceMargin: Int,
    val hSpaceMargin: Int,
    val edgeMargin: Int
) {
    /** 텍스트 투표: 한 줄에 한 항목 */
    VOTE_TYPE_TEXT(2, 8, 0, 0),

    /** 상품 투표: 한 줄에 두 상품 */
    VOTE_TYPE_PRODUCT(1, 8, 8, 0),

    /** 상품 상세형 투표: 한 줄에 한 상품 */
    VOTE_TYPE_PRODUCT_DETAIL(2, 8, 0, 0)
}
