/*
 * Presenter contract over ScreenView that adds paged loading through onCallNextPage, a mutable
 * selectedIndex and optional ReviewPostUiData to attach and detach hooks.
 */
package unnamed

interface PvReviewPresenter : ViewContract<ScreenView>, PageChangeCallback {

    override fun getView(): ScreenView?
    override val state: ProductFilterState
    var selectedIndex: Int
    val reviewUiData: ReviewPostUiData?
    val PVHelper: ItemImageReviewPresenter

    override fun onAttachView()

    override fun onDettachView()

    override fun onCallNextPage(pageNo: Int, pageSize: Int)
}
