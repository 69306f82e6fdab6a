package unnamed

/**
 * Paging state of a recycler list: the page to request, whether more pages follow and the footer
 * type to show once loading ends.
 */
class RecyclerState {
    private var _page = 1
    private var _hasNext = true
    private var _footerType = 0

    val page: Int
        get() = _page
    val hasNext: Boolean
        get() = _hasNext
    val footerType: Int
        get() = _footerType

    /** Back to the first page, with more pages assumed until a response says otherwise. */
    fun init() {
        _page = 1
        _hasNext = true
        _footerType = 0
    }

    fun addPageCnt() {
        _page++
    }

    fun setHasNext(hasNext: Boolean) {
        _hasNext = hasNext
    }

    fun setFooterType(footerType: Int) {
        _footerType = footerType
    }
}
