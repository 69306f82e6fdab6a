package unnamed

/**
 * 다음 페이지 요청을 위한 콜백 인터페이스
 * */
interface PageChangeCallback : ItemListener {

    override val state: ProductFilterState

    /**
     * Invoked to request the next page, given the caller's current position and count.
     */
    fun onCallNextPage(curPos: Int, curCnt: Int)
}
