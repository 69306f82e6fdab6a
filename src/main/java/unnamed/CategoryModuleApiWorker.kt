/*
 * Pages through a category item list from a remote loader, running each request on the default
 * dispatcher in the given scope. The nested NetObject holds the paging state (page, next URL,
 * filtering URL, hasNext), turns it into request params and advances it from each successful
 * response. requestApi is the shared path: build params, call the loader, update state and the
 * posted item count, then pass every result to the caller's callback, which turns data into
 * holders through CategoryModuleProcess. loadOnChangedFilter cancels any pending loadMore and
 * resets paging before requesting again.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CategoryModuleApiWorker(
    private val repository: CategoryModuleLoader,
    private val scope: CoroutineScope,
    categoryInfo: CategoryModuleInfo,
    filterManager: FilterManager,
    private val urlParamManager: FilterQueryParams,
    workerAction: MutableLiveData<ContentState>,
    itemCountLiveData: MutableLiveData<Int>,
    logProvider: ReactingBuilderBridge,
    private val bridgeCallback: ScreenContext
) {
    private val processor = CategoryModuleProcess(categoryInfo, filterManager, urlParamManager, workerAction, bridgeCallback, logProvider)

    private val netObject = NetObject(categoryInfo, filterManager, bridgeCallback)

    private data class NetObject(private val categoryInfo: CategoryModuleInfo, private val filterManager: FilterManager, private val bridgeCallback: ScreenContext) {
        private var page = 1
        var hasNext: Boolean = true
            private set
        private var filteringUrl: String? = null
        private val defaultUrl: String = "/dp/api/v2/category/category-all"
        var apiUrl: String? = defaultUrl
            private set

        suspend fun makeParams(): RequestParams {
            // Filter params are built on the main context. Page, site, category and image size are
            // then put after them.
            val params: RequestParams = withContextMain { filterManager.makeParams() }
            params.put("page", page.toString())
            params.put("dispSiteNo", categoryInfo.dispSiteNo)
            params.put("dispCtgId", categoryInfo.dispCtgId)
            params.put("itemImgSize", ImageUrls.itemImageWidth)
            try {
                val uri = Uri.parse(apiUrl.orEmpty())
                // Carry the query parameters of the current URL over into the request params
                uri.queryParameterNames?.forEach {
                    uri.getQueryParameter(it)?.also { value ->
                        if (it.isNotEmpty() && value.isNotEmpty()) {
                            params.put(it, value)
                        }
                    }
                }
                // From here apiUrl keeps only the path, so its query values are sent once. A later
                // update with a non-empty moreUrl brings back a full URL. If parsing throws,
                // apiUrl stays as it was and no URL query values are added.
                apiUrl = uri.path
            } catch (_: Exception) {
            }
            return params
        }

        /** 최초로딩 필터링변경시 필터링 상태를 초기화 */
        fun reset(isRequestAll: Boolean) {
            page = 1
            // filteringUrl stays null until update receives a non-empty one, so a filtered reset
            // before that leaves apiUrl null.
            apiUrl = if (isRequestAll) defaultUrl else filteringUrl
        }

        /** update from the received apiModel */
        fun update(apiModel: CategoryModuleDiData?) {
            if (!apiModel?.moreUrl.isNullOrEmpty()) {
                apiUrl = apiModel?.moreUrl
            }

            if (!apiModel?.filteringUrl.isNullOrEmpty()) {
                filteringUrl = apiModel?.filteringUrl
            }

            // The page comes from moreUrl's page query value when one is present. For example,
            // "?page=3" sets 3. Otherwise page is advanced by one, so page 1 becomes 2.
            page = apiModel?.moreUrl?.let { Uri.parse(it) }?.getQueryParameter("page")?.toIntOrNull() ?: (page + 1)
            // A null model or a null hasNext ends paging.
            hasNext = apiModel?.hasNext ?: false
        }
    }

    private val _itemCountLiveData = itemCountLiveData

    private var loadMoreJob: Job? = null

    private suspend fun requestApi(urlParamManager: FilterQueryParams? = null, onResult: suspend (Resource<CategoryModuleDiData>) -> Unit) {
        val params = netObject.makeParams()
        // The URL-derived filter params are added only when a manager is passed, after NetObject's
        // params.
        urlParamManager?.also { params.putAll(it.makeParams()) }
        repository.loadApi(netObject.apiUrl, bridgeCallback.getDisplayMall(), params)?.filterNotNull()?.collect { result ->
            currentCoroutineContext().ensureActive()
            if (result.status == ResourceStatus.SUCCESS) {
                // Only successful results move the page, URLs and hasNext. Loading and error
                // results leave them untouched.
                netObject.update(result.data)
                _itemCountLiveData.postValue(result.data?.itemCount ?: 0)
            }
            onResult(result)
        }
    }

    /** 첫 업무로딩 */
    fun loadInit(
        onSuccess: (items: ArrayList<HolderInfo>, hasNext: Boolean) -> Unit,
        onLoading: (show: Boolean) -> Unit,
        onError: () -> Unit
    ) {
        scope.launch(Dispatchers.Default) {
            // This is the only caller that passes urlParamManager, so initial URL filters apply to
            // the first request.
            requestApi(urlParamManager) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        val items = processor.procInit(it.data)
                        onSuccess(items, netObject.hasNext)
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // Loading results whose isLoading is not true are ignored.
                        if (it.isLoading == true) onLoading(true)
                    }

                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }

    /** 다음 업무로딩 */
    fun loadMore(onSuccess: (items: ArrayList<HolderInfo>, hasNext: Boolean) -> Unit) {
        // The job is kept so that a filter change can cancel it. Results other than success are
        // dropped silently.
        loadMoreJob = scope.launch(Dispatchers.Default) {
            requestApi {
                if (it.status == ResourceStatus.SUCCESS) {
                    val procItems = processor.procMore(it.data)
                    onSuccess(procItems, netObject.hasNext)
                }
            }
        }
    }

    /** 정렬, 필터링 변경에 의한 재요청 */
    fun loadOnChangedFilter(isRequestAll: Boolean, onSuccess: (items: ArrayList<HolderInfo>, hasNext: Boolean) -> Unit, onLoading: (show: Boolean) -> Unit) {
        loadMoreJob?.cancel()
        // Paging is reset and URL filters are cleared before launching, so the new request starts
        // from page 1 without the initial URL parameters.
        reset(isRequestAll)
        urlParamManager.clear()

        scope.launch(Dispatchers.Default) {
            requestApi {
                when (it.status) {
                    // Errors go through procFilter too, with data that may be null, so the caller
                    // still receives a list and the loading indicator is hidden.
                    ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                        val items = processor.procFilter(it.data, isRequestAll)
                        onSuccess(items, netObject.hasNext)
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        if (it.isLoading == true) onLoading(true)
                    }
                }
            }
        }
    }

    /**
     * This only resets paging state. It neither cancels loadMore nor clears urlParamManager.
     */
    fun reset(isRequestAll: Boolean) {
        netObject.reset(isRequestAll)
    }
}
