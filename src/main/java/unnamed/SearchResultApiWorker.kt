/*
 * Runs search-result network requests on the given coroutine scope and hands processed section
 * lists back through caller callbacks. A private NetObject builds each request's params from
 * filter state, recent keywords and the current apiUrl. After every successful main response, it
 * stores the next moreUrl, filteringUrl, cart recommendation url, page number and hasNext. The
 * load methods reset or keep that paging state, call requestApi, and route SUCCESS, ERROR and
 * LOADING resources to SearchResultProcess and to the callbacks, which are invoked from coroutines
 * launched on Dispatchers.Default. Keyword-tab and cart side requests go through requestSideApi
 * and leave paging state untouched.
 */
package unnamed

import androidx.core.net.toUri
import unnamed.ImageUrls as ImageSizeConfig
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.result.data.entity.SearchResultDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * searchInfo, isTypo, filterManager, workerAction and sectionHelper are used only to build the two
 * helpers in init; the worker itself keeps only repository, scope, logProvider and bridgeCallback.
 */
class SearchResultApiWorker(
    private val repository: SearchResultService,
    private val scope: CoroutineScope,
    searchInfo: SearchInfo,
    isTypo: Boolean,
    filterManager: FilterManager,
    workerAction: MutableLiveData<GnbEvent>,
    sectionHelper: SectionGrouper,
    private val logProvider: ReactingLogHandler,
    private val bridgeCallback: ScreenContext
) {
    private val resultProcessor: SearchResultProcess
    private val netObject: NetObject

    init {
        resultProcessor = SearchResultProcess(
            searchInfo,
            filterManager,
            workerAction,
            sectionHelper,
            bridgeCallback,
            logProvider
        )
        // NetObject and resultProcessor receive the same filterManager and bridgeCallback, so
        // filter changes and display mall are seen consistently by request building and result
        // processing.
        netObject = NetObject(searchInfo, isTypo, filterManager, bridgeCallback)
    }

    suspend fun requestApi(onResult: suspend (Resource<SearchResultDiData?>) -> Unit) {
        // makeParams moves apiUrl's query into the params and leaves only the path, so it runs first.
        val params = netObject.makeParams()
        requestApiWithParams(
            netObject.apiUrl,
            params,
            onResult
        )
    }

    suspend fun requestApiWithParams(
        apiUrl: String?,
        params: RequestParams2,
        onResult: suspend (Resource<SearchResultDiData?>) -> Unit
    ) {
        // netObject is updated before onResult runs, so netObject.hasNext read inside the callback
        // already reflects this response; non-SUCCESS resources leave paging state as it was.
        repository.loadApi(apiUrl, bridgeCallback.displayMall, params).collect { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                netObject.update(resource.data)
            }
            onResult(resource)
        }
    }

    /**
     * Unlike requestApiWithParams, this never calls netObject.update, so side responses cannot
     * overwrite apiUrl, pageNo or hasNext of the main list.
     */
    private suspend fun requestSideApi(
        apiUrl: String?,
        params: RequestParams2,
        onResult: suspend (Resource<SearchResultDiData?>) -> Unit
    ) {
        repository.loadApi(apiUrl, bridgeCallback.displayMall, params).collect { resource ->
            onResult(resource)
        }
    }

    /**
     * Must run before a fresh first-page request; otherwise apiUrl still holds the last moreUrl
     * and the next request continues paging.
     */
    fun resetPaging(isRequestAll: Boolean) {
        netObject.reset(isRequestAll)
    }

    fun loadInit(
        onSuccess: ((ArrayList<SectionData>?, Boolean) -> Unit),
        onLoading: ((Boolean) -> Unit),
        onError: (() -> Unit)
    ) {
        // Starting from defaultUrl at page 1 discards any moreUrl or filteringUrl left from
        // earlier requests.
        resetPaging(true)
        scope.launch(Dispatchers.Default) {
            requestApi { resource: Resource<SearchResultDiData?> ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        onSuccess(
                            resultProcessor.procInit(resource.data),
                            netObject.hasNext,
                        )
                        onLoading(false)
                    }

                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        // LOADING resources whose isLoading is null or false are ignored, so
                        // onLoading(true) fires only when explicitly flagged.
                        if (resource.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }.invokeOnCompletion {
            // The handler lambda has no receiver, so this is the worker; it runs when the job
            // finishes normally, fails or is cancelled, and only loadInit sends this completion
            // log.
            onJobCompleted(this, it)
        }
    }

    /**
     * No reset here: the request uses the apiUrl and pageNo stored by the previous successful
     * update, and ERROR or LOADING resources produce no callback at all.
     */
    fun loadMore(onSuccess: ((ArrayList<SectionData>, Boolean) -> Unit)) {
        scope.launch(Dispatchers.Default) {
            requestApi { resource: Resource<SearchResultDiData?> ->
                if (resource.status
                    == ResourceStatus.SUCCESS
                ) {
                    onSuccess(
                        resultProcessor.procMore(resource.data),
                        netObject.hasNext,
                    )
                }
            }
        }
    }

    fun loadOnChangedFilter(
        isRequestAll: Boolean,
        onSuccess: ((ArrayList<SectionData>, Boolean) -> Unit),
        onLoading: ((Boolean) -> Unit),
    ) {
        // With isRequestAll false, paging restarts from the filteringUrl saved from an earlier
        // response instead of the default search url.
        resetPaging(isRequestAll)
        scope.launch(Dispatchers.Default) {
            requestApi { resource: Resource<SearchResultDiData?> ->
                when (resource.status) {
                    // ERROR is handled like SUCCESS, so procFilter also receives the data of a
                    // failed resource and the caller always gets a list and a loading stop.
                    ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                        onSuccess(
                            resultProcessor.procFilter(
                                resource.data,
                                isRequestAll
                            ),
                            netObject.hasNext,
                        )
                        onLoading(false)
                    }

                    ResourceStatus.LOADING -> {
                        if (resource.isLoading == true) {
                            onLoading(true)
                        }
                    }
                }
            }
        }
    }

    fun loadOnClickKeywordTab(
        sectionIndex: Int,
        allData: KeywordSwipeUiData,
        onSuccess: ((SectionData) -> Unit),
        onLoading: ((Boolean) -> Unit),
    ) {
        val moreUrl = allData.selectedItem?.getOrigin()?.moreUrl
        if (!moreUrl.isNullOrEmpty()) {
            val uri = moreUrl.toUri()
            val params = RequestParams2.create().apply {
                put("siteNo", bridgeCallback.displayMall.siteNo)
                // Opaque URIs do not support query parameter lookup, so only hierarchical ones
                // have their query copied into params.
                if (uri.isHierarchical) {
                    uri.queryParameterNames.forEach {
                        val queryParameterSafe = uri.getQueryParameterSafe(it)
                        put(
                            it,
                            queryParameterSafe,
                        )
                    }
                }
            }
            // The query is stripped because its values were already moved into params above; only
            // scheme, host and path stay in the request url.
            val requestUrl = moreUrl.toUri().buildUpon().clearQuery().build().toString()
            scope.launch(Dispatchers.Default) {
                requestSideApi(requestUrl, params) { resource: Resource<SearchResultDiData?> ->
                    when (resource.status) {
                        ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                            onSuccess(
                                resultProcessor.procOnClickKeywordTab(
                                    sectionIndex,
                                    resource.data,
                                    allData
                                )
                            )
                            onLoading(false)
                        }

                        ResourceStatus.LOADING -> {
                            if (resource.isLoading == true) {
                                onLoading(true)
                            }
                        }
                    }
                }
            }
        } else {
            // Without a moreUrl, no request is made: the processor is called synchronously on the
            // caller's thread with null data, and onLoading is never called.
            onSuccess(
                resultProcessor.procOnClickKeywordTab(
                    sectionIndex,
                    null,
                    allData
                )
            )
        }
    }

    fun loadOnSuccessCartAction(
        item: ItemUnit,
        onSuccess: ((ArrayList<HolderInfo>) -> Unit)
    ) {
        // cartRecomUrl exists only after a successful main response supplied one; if it is null or
        // empty, nothing is requested and onSuccess is never called.
        val cartRecomUrl = netObject.cartRecomUrl
        if (!cartRecomUrl.isNullOrEmpty()) {
            val params = RequestParams2.create().apply {
                put("siteNo", bridgeCallback.displayMall.siteNo)
                put("itemSiteNo", item.siteNo)
                put("itemId", item.itemId)
                val uri = cartRecomUrl.toUri()
                if (uri.isHierarchical) {
                    uri.queryParameterNames.forEach {
                        // Query values are put after siteNo, itemSiteNo and itemId, so the url's
                        // own parameters go along with the item identifiers.
                        put(it, uri.getQueryParameter(it))
                    }
                }
            }
            val requestUrl = cartRecomUrl.toUri().buildUpon().clearQuery().build().toString()
            scope.launch(Dispatchers.Default) {
                requestSideApi(requestUrl, params) { resource: Resource<SearchResultDiData?> ->
                    when (resource.status) {
                        ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                            onSuccess(
                                resultProcessor.procOnSuccessCart(
                                    resource.data,
                                    item
                                )
                            )
                        }

                        // Loading states are ignored for cart recommendations; the caller is told
                        // only about the final result.
                        ResourceStatus.LOADING -> {}
                    }
                }
            }
        }
    }

    /**
     * throwable is not inspected, so failure and cancellation send the same completion log as
     * success.
     */
    private fun onJobCompleted(job: SearchResultApiWorker, throwable: Throwable?) {
        job.logProvider.sendCompleteLog()
    }

    /**
     * 검색 결과를 만들기 위해 api 파라미터를 작성하는 역할.
     * 요청한 결과에서 페이징 정보, 필터링 url, 장바구니 추천 url 를 저장함.
     */
    private class NetObject(
        private val searchInfo: SearchInfo,
        private val isTypo: Boolean,
        private val filterManager: FilterManager,
        private val bridgeCallback: ScreenContext
    ) {
        /**
         * 상품 탭의 기본 url_일반 검색 = searchAll, 스토어 검색 = searchStore
         **/
        private val defaultUrl: String =
            if (searchInfo.mode == FilterMode.DEFAULT) "api/searchAll/v2" else "api/searchStore"

        /** 필터링 이후에 사용하는 url 저장 널일 수 있음 **/
        var filteringUrl: String? = null

        /** 장바구니 카트 추천 url 을 api 결과에서 저장함 **/
        var cartRecomUrl: String? = null

        /** 현재 요청하려는 페이지 번호 저장 **/
        var pageNo = 1

        /**
         * 다음 페이지가 있는지 저장
         */
        var hasNext = true

        /**
         * 현재 요청한 api.
         * 최초는 기본 url 로 호출하지만 필터링 결과 & 페이징 처리 때문에 `moreUrl` 또는 `filteringUrl` 을 저장/사용하게 됨.
         */
        var apiUrl: String? = defaultUrl
        /**
         * Each call consumes apiUrl's query: a second call without update in between finds only
         * the path and sends none of those query values.
         */
        suspend fun makeParams(): RequestParams2 {
            // Filter params and the recent keyword list are both read through
            // MainDispatch.withContextMain before the fixed keys are added.
            val params: RequestParams2 = MainDispatch.withContextMain {
                filterManager.makeParams()
            }
            val recentKeywordList: JsonArray = MainDispatch.withContextMain {
                RecentSearchStore.getQueryJsonArray(
                    searchInfo.getRecentQueryKey(
                        bridgeCallback.displayMall
                    )
                )
            }

            // pageNo is 1 after reset and is later taken from moreUrl or incremented by update.
            params.put("page", pageNo.toString())
            params.put("siteNo", bridgeCallback.displayMall.siteNo)
            params.put("query", searchInfo.query)
            if (isTypo) {
                params.put("typoErrorYn", "Y")
            }
            params.put("itemImgSize", ImageSizeConfig.itemImageWidth)
            // Every page asks for a fixed 40 items.
            params.put("count", "40")
            params.put("recentKeywordList", recentKeywordList)
            if (AdminMenuPrefs.getToggleState("SearchMetaData")) {
                params.put("disableUnit", "Y")
            }

            try {
                // Example: apiUrl "api/searchAll/v2?page=3&sort=x" gives params page=3 and sort=x,
                // then apiUrl becomes "api/searchAll/v2"; pairs with an empty name or value are
                // skipped.
                val uri = apiUrl?.toDynamicUrl(searchInfo, bridgeCallback.displayMall)?.toUri()
                if (uri != null) {
                    val queryParameterNames = uri.queryParameterNames
                    if (queryParameterNames != null) {
                        for (param in queryParameterNames) {
                            val value = uri.getQueryParameter(param)
                            if (!param.isNullOrEmpty() && !value.isNullOrEmpty()) {
                                params.put(param, value!!)
                            }
                        }
                    }
                }
                // If toDynamicUrl or parsing throws, apiUrl keeps its full value and params go out
                // without its query values.
                apiUrl = uri?.path
            } catch (ignored: Exception) {
            }

            return params
        }

        /**
         * Clears pageNo but not hasNext, filteringUrl or cartRecomUrl; hasNext changes only on the
         * next successful response.
         */
        fun reset(isRequestAll: Boolean) {
            pageNo = 1
            apiUrl = if (isRequestAll) defaultUrl else filteringUrl
        }

        /**
         * api 결과 응답에서 moreUrl 을 파싱해와서 url 과 페이징 정보를 갱신함.
         * 응답결과에서 filteringUrl, cartRecomUrl 을 저장함.
         */
        fun update(data: SearchResultDiData?) {
            // An empty or missing moreUrl keeps the previous apiUrl, but pageNo still advances
            // below.
            val moreUrl = data?.moreUrl
            if (!moreUrl.isNullOrEmpty()) {
                apiUrl = moreUrl
            }

            val resUrl = data?.filteringUrl
            if (!resUrl.isNullOrEmpty()) {
                filteringUrl = resUrl
            }

            val cartRecomUrl = data?.cartRecomUrl
            if (!cartRecomUrl.isNullOrEmpty()) {
                this.cartRecomUrl = cartRecomUrl
            }

            // Example: moreUrl ending in "?page=3" sets pageNo to 3; with no moreUrl or a
            // non-numeric page, pageNo goes from 1 to 2.
            val nextPageNo =
                moreUrl?.toUri()?.getQueryParameter("page")?.toIntOrNull()
            if (nextPageNo != null) {
                pageNo = nextPageNo
            } else {
                pageNo++
            }

            // Null data or a null hasNext field means no further pages, which stops loadMore
            // callers relying on this flag.
            hasNext = data?.hasNext ?: false
        }
    }

}
