/*
 * Loads a brand store's sub-category items one page at a time and hands the processed holder lists
 * to callers. requestApi builds the filter parameters on the main thread and adds the paging and
 * store fields. It then collects the repository's result flow and advances pageIndex after each
 * success. loadApi fetches the next page, while loadOnChangedFilter cancels the running load,
 * restarts from page 1 and also reports loading state. Both entry points share pageIndex and
 * loadJob.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.scfilter.categorynew.data.entity.BrandStoreSubCategoryItemNewDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class SubCategoryItemApiWorker (
    private val repository: BrandStoreLoader,
    private val scope: CoroutineScope,
    private val brandStoreInfo: BrandStoreInfo,
    private val filterManager: FilterManager,
    private val itemProcess: BrandStoreItemProcessor,
    private val bridgeCallback: ScreenContext,
) {
    /**
     * Page number sent with the next request. It starts at 1, rises only in requestApi after a
     * success and returns to 1 through reset.
     */
    private var pageIndex = 1;
    private var loadJob: Job? = null

    /**
     * If loadItem returns null, nothing is collected, so onResult is never called and pageIndex
     * stays the same.
     */
    suspend fun requestApi(onResult: suspend (result: Resource<BrandStoreSubCategoryItemNewDiData>) -> Unit) {
        val params = withContextMain { filterManager.makeParams() }
        params.put("page", pageIndex)
        params.put("pageSize", "40")
        params.put("aplTgtMediaCd", "20")
        params.put("siteNo", bridgeCallback.getDisplayMall().siteNo)
        params.put("spcshopId", brandStoreInfo.storeId)
        params.put("ctgId", brandStoreInfo.ctgId)
        repository.loadItem(bridgeCallback.getDisplayMall(), params)?.collect { result ->
            onResult(result)
            // Move to the next page only after a successful response
            if (result.status == ResourceStatus.SUCCESS) {
                pageIndex++
            }
        }
    }

    fun loadApi(onSuccess: (Int, ArrayList<HolderInfo>, ArrayList<HolderInfo>, Boolean) -> Unit) {
        loadJob = scope.launch(Dispatchers.Default) {
            requestApi { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        // Missing data counts as no further page and zero items, so onSuccess
                        // still runs, with whatever the processor builds from null.
                        val hasNext = result.data?.ctgItemData?.hasNext ?: false
                        val dataCount = result.data?.ctgItemData?.itemCount ?: 0
                        onSuccess(dataCount, itemProcess.procFilterItem(result.data, dataCount), itemProcess.procItem(result.data, hasNext), hasNext)
                    }

                    else -> {}
                }
            }
        }
    }

    fun loadOnChangedFilter(
        onSuccess: (Int, ArrayList<HolderInfo>, ArrayList<HolderInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        // Stop the previous load, then reset so the changed filter starts from page 1.
        val previous = loadJob
        loadJob = scope.launch(Dispatchers.Default) {
            // Joining the previous job before reset keeps its pageIndex++ from landing after the
            // reset to page 1.
            previous?.cancelAndJoin()
            reset()
            requestApi { result ->
                when (result.status) {
                    // ERROR takes the same path. With null data that means count 0 and hasNext
                    // false, and the loading indicator is still hidden.
                    ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                        val hasNext = result.data?.ctgItemData?.hasNext ?: false
                        val dataCount = result.data?.ctgItemData?.itemCount ?: 0
                        onSuccess(
                            dataCount, itemProcess.procFilterItem(
                                result.data, dataCount
                            ), itemProcess.procItem(result.data, hasNext, filterManager.isFiltering()), hasNext
                        )
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // isLoading is nullable, so only an explicit true shows the indicator.
                        if (result.isLoading == true) onLoading(true)
                    }
                }
            }
        }
    }

    fun reset() {
        pageIndex = 1
    }
}
