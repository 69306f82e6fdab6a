package unnamed

/**
 * Events for the plan-shop product list. Endless-load events also carry a tag.
 */
sealed class ListEvent2 {
    object Initial : ListEvent2()

    // 기획전 상품 목록 조회
    data class LoadEndlessData(
        val clicked: Boolean,
        val state: PlanShopDetailState,
        override val tag: String = "LoadEndlessData"
    ) : ListEvent2(), EndlessTag

    // 기획전 상품 목록 더 조회
    data class LoadEndlessDataMore(
        override val tag: String = "LoadEndlessDataMore"
    ) : ListEvent2(), EndlessTag

    // 특정 위치로 스크롤
    data class ScrollToPosition(val position: Int) : ListEvent2()
}
