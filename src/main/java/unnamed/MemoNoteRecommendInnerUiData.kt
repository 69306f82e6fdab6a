package unnamed

/**
 * 메모 추천 데이터
 */
data class MemoNoteRecommendInnerUiData(
    val keyword: String,
)
