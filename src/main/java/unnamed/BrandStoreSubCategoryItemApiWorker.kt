/*
 * Pages through a brand store's sub-category item list. requestApi merges the filter manager's
 * params with the store, category, site and current page, then streams the repository's results to
 * a callback and advances the page after each success. loadApi fetches the next page in a
 * background coroutine and reports successes only. loadOnChangedFilter stops the previous load,
 * restarts from page 1 and reports both results and loading state. The page, hasNext and loadJob
 * values are shared by all of these coroutines.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.BrandStoreSubCategoryDataSource as ItemRepository

class BrandStoreSubCategoryItemApiWorker(
    private val repository: ItemRepository,
    private val scope: CoroutineScope,
    private val brandStoreInfo: BrandStoreInfo,
    private val filterManager: FilterManager,
    private val itemProcess: ItemProcessor,
    private val bridgeCallback: BridgeCallback
) {
    private var hasNext = true
    private var page = 1
    private var loadJob: Job? = null

    suspend fun requestApi(onResult: suspend (ApiResult<BrandStoreSubCategoryItemDiData>) -> Unit) {
        // Filter params are built first, so the fixed keys set below overwrite any filter entry
        // that has the same name.
        val param = withContextMain { filterManager.makeParams() }
        param["page"] = page
        param["pageSize"] = "40"
        param["aplTgtMediaCd"] = "20"
        param["siteNo"] = bridgeCallback.getDisplayMall().siteNo
        param["spcshopId"] = brandStoreInfo.storeId
        param["ctgId"] = brandStoreInfo.ctgId
        repository.loadItem(bridgeCallback.getDisplayMall(), param).collect {
            onResult(it)

            // advance to the next page only after a successful response
            if (it.status == ResourceStatus.SUCCESS) {
                page++
            }
        }
    }

    fun loadApi(onSuccess: (totalCount: Int, itemList: ArrayList<HolderInfo>, hasNext: Boolean) -> Unit) {
        // The new job replaces loadJob, so a later filter change cancels this load.
        loadJob = scope.launch(Dispatchers.Default) {
            requestApi {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = it.data
                        if (data == null || data.ctgItemData == null || data.ctgItemData.page == null) page
                        // Missing data at any level gives false, which marks the list as having no
                        // further pages.
                        hasNext = data?.ctgItemData?.hasNext ?: false
                        onSuccess(
                            data?.ctgItemData?.itemCount ?: 0,
                            itemProcess.procItem(it.data, hasNext),
                            hasNext
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    fun loadOnChangedFilter(
        onSuccess: (totalCount: Int, itemList: ArrayList<HolderInfo>, hasNext: Boolean) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit
    ) {
        // The previous load is stopped before the reset, so the request after a filter change
        // starts at page 1.
        val previous = loadJob
        loadJob = scope.launch(Dispatchers.Default) {
            // Joining waits until the old coroutine has finished, so its page++ cannot run after
            // the reset and skip page 1.
            previous?.cancelAndJoin()
            reset()
            requestApi {
                when (it.status) {
                    // Errors are reported too, so the list is rebuilt (count 0 when data is null)
                    // and the loading indicator is always cleared.
                    ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                        val data = it.data
                        hasNext =  data?.ctgItemData?.hasNext ?: false
                            onSuccess(
                                data?.ctgItemData?.itemCount ?: 0,
                                itemProcess.procItem(it.data, hasNext, filterManager.isFiltering()),
                                hasNext
                            )
                            onLoading(false)
                        }
                    ResourceStatus.LOADING -> {
                        // Only an explicit true shows the indicator; a null or false LOADING
                        // result is ignored.
                        if (it.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The next requestApi call then asks for page 1 and treats further pages as available.
     */
    fun reset() {
        page = 1
        hasNext = true
    }
}
