/*
 * Loads a brand's product list page by page and hands processed holder lists to caller callbacks.
 * Each public load call launches a coroutine on the Default dispatcher, builds parameters through
 * the nested NetObject, collects the repository's resource flow and routes each emission to
 * BrandProductsProcess. NetObject keeps the paging state shared by all calls: page, next URL, last
 * filtering URL and hasNext. A successful response updates that state before the caller's handler
 * runs, and onChangeFilter resets it first so results restart from page one.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData
import com.minolio.feature.scfilter.brandproducts.presentation.constants.BrandProductModuleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ReactingBuilderBridge as LogProvider

class BrandProductsApiWorker(
    private val repository: BrandProductTaskApi,
    private val scope: CoroutineScope,
    brandInfo: BrandProductModuleInfo,
    filterManager: FilterManager,
    private val urlParamManager: FilterQueryParams,
    workerAction: MutableLiveData<ReactDiState>,
    private val itemCountLiveData: MutableLiveData<Int>,
    logProvider: LogProvider,
    private val bridgeCallback: ScreenContext,
) {

    private val resultProcessor = BrandProductsProcess(
        filterManager = filterManager,
        urlParamManager = urlParamManager,
        workerAction = workerAction,
        logProvider = logProvider,
        bridgeCallback = bridgeCallback,
    )
    private val netObject = NetObject(
        brandInfo = brandInfo,
        filterManager = filterManager,
        bridgeCallback = bridgeCallback,
    )

    /**
     * Only loadInit passes the optional urlParamManager, so its parameters are merged over
     * NetObject's with putAll and win on duplicate keys.
     */
    private suspend fun requestApi(
        urlParamManager: FilterQueryParams? = null,
        onResult: suspend (Resource<BrandProductModuleDiData>) -> Unit,
    ) {
        val reqParam = netObject.makeParams().apply {
            urlParamManager?.makeParams()?.let { putAll(it) }
        }

        // getApiUrl is read after makeParams on purpose, because makeParams strips the query from
        // apiUrl and leaves only its path. If loadApi returns null, no callback fires at all.
        repository.loadApi(
            apiUrl = netObject.getApiUrl(),
            displayMall = bridgeCallback.getDisplayMall(),
            params = reqParam,
        )?.collect {
            // State is updated before onResult so that netObject.hasNext, read inside the
            // callbacks, already reflects this response.
            if (it.status == ResourceStatus.SUCCESS) {
                netObject.update(it.data)
                itemCountLiveData.postValue(it.data?.itemCount ?: 0)
            }
            onResult(it)
        }
    }

    fun loadInit(
        onSuccess: (ArrayList<HolderInfo>, hasMore: Boolean) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            requestApi(urlParamManager = urlParamManager) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        onSuccess(
                            resultProcessor.procInit(it.data),
                            netObject.hasNext,
                        )
                        onLoading(false)
                    }

                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }

                    // LOADING emissions whose isLoading is false or null are ignored.
                    ResourceStatus.LOADING -> {
                        if (it.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }

    fun loadMore(
        onSuccess: (ArrayList<HolderInfo>, hasMore: Boolean) -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            // Loading and error emissions are dropped here, so a failed page load gives the caller
            // no signal.
            requestApi {
                if (it.status == ResourceStatus.SUCCESS) {
                    onSuccess(
                        resultProcessor.procMore(it.data),
                        netObject.hasNext,
                    )
                }
            }
        }
    }

    fun onChangeFilter(
        isRequestAll: Boolean,
        onSuccess: (ArrayList<HolderInfo>, hasMore: Boolean) -> Unit,
        onLoading: (isLoading: Boolean) -> Unit,
    ) {
        // Reset runs synchronously before the coroutine starts, so the request already uses page 1
        // and the chosen URL.
        reset(isRequestAll)
        urlParamManager.clear()
        scope.launch(Dispatchers.Default) {
            requestApi {
                when (it.status) {
                    // Errors are treated like successes, so procFilter runs with whatever data the
                    // error carries and the list is rebuilt either way.
                    ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                        onSuccess(
                            resultProcessor.procFilter(it.data, isRequestAll),
                            netObject.hasNext,
                        )
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        if (it.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }

    fun reset(isRequestAll: Boolean) {
        netObject.reset(isRequestAll)
    }

    private class NetObject(
        private val brandInfo: BrandProductModuleInfo,
        private val filterManager: FilterManager,
        private val bridgeCallback: ScreenContext,
    ) {
        private var page = 1
        private var apiUrl: String? = "/dp/api/v1/brand/brand-all"
        private val defaultUrl = "/dp/api/v1/brand/brand-all"
        /**
         * Stays null until a response supplies one, so reset(false) before then leaves apiUrl
         * null.
         */
        private var filteringUrl: String? = null
        var hasNext: Boolean = true
            private set

        suspend fun makeParams() =
            MainDispatch.withContextMain { filterManager.makeParams() }.apply {
                put("page", "$page")
                put("dispSiteNo", brandInfo.dispSiteNo)
                put("brandId", brandInfo.brandId)
                put("dispCtgId", brandInfo.dispCtgId)
                put("siteNo", bridgeCallback.getDisplayMall().siteNo)
                put("itemImgSize", ImageUrls.itemImageWidth)

                // Query parameters are put after the fixed keys, so they override them. For
                // example, "/dp/api/v1/brand/brand-all?page=3" sets page to "3" and leaves apiUrl
                // as the bare path. If parsing throws, apiUrl stays unchanged.
                try {
                    // apiUrl의 쿼리 파라미터를 요청 파라미터로 옮기고 경로만 남김
                    val uri = Uri.parse(apiUrl ?: "")
                    uri.queryParameterNames?.forEach { key ->
                        val value = uri.getQueryParameter(key)
                        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                            put(key, value)
                        }
                    }
                    apiUrl = uri.path
                } catch (e: Exception) {
                }
            }

        fun reset(isRequestAll: Boolean) {
            page = 1
            // When isRequestAll is true the default URL is restored; otherwise the last filtering
            // URL from a response is used.
            apiUrl = if (isRequestAll) defaultUrl else filteringUrl
        }

        fun getApiUrl(): String? = apiUrl

        fun update(data: BrandProductModuleDiData?) {
            // Empty or missing URLs keep the previous values.
            if (!data?.moreUrl.isNullOrEmpty()) {
                apiUrl = data?.moreUrl
            }
            if (!data?.filteringUrl.isNullOrEmpty()) {
                filteringUrl = data?.filteringUrl
            }
            // The page comes from moreUrl's page query when present, so "...?page=4" gives 4.
            // Otherwise it advances by one, for example from 2 to 3.
            page = data?.moreUrl?.let { url ->
                Uri.parse(url).getQueryParameter("page")?.toIntOrNull()
            } ?: (page + 1)
            // A null response or a missing flag ends paging.
            hasNext = data?.hasNext == true
        }
    }
}
