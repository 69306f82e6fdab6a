package unnamed

/**
 * Combines view attach and detach with paging callbacks.
 */
interface PvReviewPresenter : ViewContract, PageChangeCallback {

    override val view: ContextProvider?
    override val state: ProductFilterState
    fun setSelectedIndex(index: Int)
    val reviewUiData: ReviewPostUiData?
    val PVHelper: ItemImageReviewPresenter

    override fun onAttachView()

    override fun onDettachView()

    override fun onCallNextPage(pageNo: Int, pageSize: Int)
}
