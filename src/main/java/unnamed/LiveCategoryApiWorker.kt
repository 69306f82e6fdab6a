package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads a live category's broadcasts page by page, from the vodInfoIndex set with the category. */
class LiveCategoryApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    private var vodInfoIndex = 0
    private var categoryData: CategoryData? = null

    fun setCategoryParameter(categoryData: CategoryData) {
        setCategoryParameter(0, categoryData)
    }

    fun setCategoryParameter(vodInfoIndex: Int, categoryData: CategoryData) {
        this.vodInfoIndex = vodInfoIndex
        this.categoryData = categoryData
    }

    /** onLoadSucceeded gets the rows, whether a page follows and the next page's vodInfoIndex. */
    fun loadData(
        onLoadSucceeded: (ArrayList<ListItem>, Boolean, Int) -> Unit,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit
    ) {
        val ctgId = categoryData?.brocDispCtgId
        val index = vodInfoIndex
        request({ service.loadLiveCategory(it, ctgId, index) }, onShowLoadingView, onDetachLoadingView) { data ->
            onLoadSucceeded(
                SsgTvRowMapper.vodRows(data.dispVodcList, SsgTvRowMapper.GROUP_LIVE),
                data.hasNext.isTrueY(),
                data.vodInfoIndex ?: index
            )
        }
    }
}
