package unnamed

data class ReviewPremiumUiData(
    var isSelect: Boolean = false, // 선택 여부
    var isPremCommentEntryYn: Boolean = false, // 프리미엄 리뷰 작성 여부
    var premiumMinLength: Int // 프리미엄 리뷰 최소 글자수
) {
    /**
     * Clears the two flags but keeps premiumMinLength, so the minimum length survives a reset.
     */
    fun init() {
        isSelect = false
        isPremCommentEntryYn = false
    }
}
