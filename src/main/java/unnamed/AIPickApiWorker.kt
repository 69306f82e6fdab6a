/*
 * Loads AI pick sections from a repository flow and hands the mapped section lists to caller
 * callbacks, through a first load, paged follow-up loads and a per-tab keyword load. Paging state
 * lives in the nested NetObject: each successful main-list response stores its next address, its
 * query parameters and its hasNext flag, and the next request consumes them. Mapping goes through
 * AIPickSectionMapper, which shares the SectionGrouper held here, so reset clears both before a
 * fresh first load. Work runs in coroutines on Dispatchers.Default, and the callbacks are invoked
 * from there.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toUri
import com.minolio.feature.search.aipick.data.entity.AIPickDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult

class AIPickApiWorker(
    private val repository: AiPickApiLoader,
    private val scope: CoroutineScope,
    landingUrl: String?,
    logProvider: ClientModuleReactBuilder,
    private val bridgeCallback: ScreenContext
) {

    /**
     * Shared with the processor below; reset() clears it together with the paging state.
     */
    private val stateHolder = SectionGrouper()
    private val processor = AIPickSectionMapper(stateHolder, logProvider, bridgeCallback)
    /**
     * Holds paging state only for the main list; keyword-tab requests never update it.
     */
    private val netObject = NetObject(landingUrl)


    fun loadInit(
        onSuccess: (ArrayList<SectionData>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        // Callbacks run inside this Default-dispatcher coroutine, so callers that touch views have
        // to switch threads themselves.
        scope.launch(Dispatchers.Default) {
            requestApi(true) { res ->
                when (res.status) {
                    ResourceStatus.LOADING -> {
                        // onLoading(true) is sent only when a LOADING result carries isLoading set
                        // to true; a null flag is ignored.
                        res.isLoading?.let { isLoading ->
                            if (isLoading) onLoading(true)
                        }
                    }

                    ResourceStatus.SUCCESS -> {
                        val result = processor.procInit(res.data)
                        // This is read after requestApi has already applied update() for this
                        // response, so hasNext reflects the page just received.
                        val hasNext = netObject.hasNext
                        onSuccess(result, hasNext)
                        onLoading(false)
                    }

                    ResourceStatus.ERROR -> {
                        onError()
                        onLoading(false)
                    }
                }
            }
        }
    }


    /**
     * Only SUCCESS reaches the caller; LOADING and ERROR results are dropped, and this path has no
     * loading callback.
     */
    fun loadMore(onSuccess: (ArrayList<SectionData>, Boolean) -> Unit) {
        scope.launch(Dispatchers.Default) {
            requestApi(false) { res ->
                when (res.status) {

                    ResourceStatus.SUCCESS -> {
                        val result = processor.procMore(res.data)
                        val hasNext = netObject.hasNext
                        onSuccess(result, hasNext)
                    }

                    else -> {}
                }
            }
        }
    }


    fun loadOnClickKeywordTab(
        parentId: Int,
        data: KeywordSwipeUiData,
        onSuccess: (SectionData) -> Unit,
        onLoading: (Boolean) -> Unit,
    ) {
        val selectedItem = data.selectedItem
        // Without a moreUrl the tab is mapped from null data straight away on the calling thread,
        // with no request and no loading callbacks.
        val navDataAddr = selectedItem?.getOrigin()?.moreUrl
        if (!navDataAddr.isNullOrEmpty()) {
            val param = Uri.parse(navDataAddr)
            val params = RequestParams2.create()
            val displayMallNo = bridgeCallback.displayMall.siteNo
            params.put("siteNo", displayMallNo)
            // Copy the query parameters of a hierarchical URI into the request params
            if (param.isHierarchical) {
                param.queryParameterNames.forEach { key ->
                    val value = param.getQueryParameterSafe(key)
                    params.put(key, value)
                }
            }
            // Example: "api/kw?tab=3" becomes the request address "api/kw", and tab=3 is sent as a
            // param next to siteNo.
            val apiUrl = param.buildUpon().clearQuery().build().toString()
            scope.launch(Dispatchers.Default) {
                requestItemApi(apiUrl, params) { res ->
                    when (res.status) {
                        ResourceStatus.LOADING -> {
                            res.isLoading?.let { isLoading ->
                                if (isLoading) onLoading(true)
                            }
                        }

                        // An error is mapped the same way as a success, so the tab still gets a
                        // section built from whatever res.data holds, and loading is switched off.
                        ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                            val result = processor.procOnClickKeywordTab(parentId, res.data, data)
                            onSuccess(result)
                            onLoading(false)
                        }
                    }
                }
            }
        } else {
            val result = processor.procOnClickKeywordTab(parentId, null, data)
            onSuccess(result)
        }

    }

    /**
     * Clears paging and grouping state; a loadInit without it keeps requesting the last stored
     * next address.
     */
    fun reset() {
        netObject.reset()
        stateHolder.reset()
    }

    private suspend fun requestApi(
        isInitial: Boolean,
        onResult: suspend (ApiResult<AIPickDiData>) -> Unit
    ) {
        val apiAddress = netObject.apiUrl
        val displayMall = bridgeCallback.displayMall
        val params = netObject.createParams(isInitial, bridgeCallback)

        // Paging state is updated before onResult runs, and the hasNext reads in loadInit and
        // loadMore depend on that order. A null flow means nothing is collected and no callback
        // fires.
        repository.loadApi(apiAddress, displayMall, params, true)
            ?.collect { res ->
                if (res.status == ResourceStatus.SUCCESS) netObject.update(res.data)
                onResult(res)
            }
    }

    private suspend fun requestItemApi(
        apiAddress: String,
        params: RequestParams2,
        onResult: suspend (ApiResult<AIPickDiData>) -> Unit
    ) {
        val displayMall = bridgeCallback.displayMall
        repository.loadApi(apiAddress, displayMall, params, false)
            ?.collect { res -> onResult(res) }
    }


    class NetObject(val landingUrl: String?) {

        private val defaultUrl = "api/aipick"

        var apiUrl: String = defaultUrl
            private set

        /**
         * Query parameters from the last moreUrl, consumed once by the next createParams.
         */
        private val queryParams = HashMap<String, String>()

        private var _hasNext = true
        val hasNext: Boolean get() = _hasNext

        suspend fun createParams(
            isInitial: Boolean,
            bridgeCallback: ScreenContext,
        ): RequestParams2 {
            val params = RequestParams2.create()
            // Carried-over params are added first and then cleared, so they are sent on exactly
            // one request.
            queryParams.forEach { (key, value) ->
                params.put(key, value)
            }
            queryParams.clear()

            val urlAddress = landingUrl ?: ""
            val uri = urlAddress.toUri()
            // Landing URL params go in after the carried-over ones, followed by siteNo and the
            // recent keywords.
            uri.queryParameterNames.forEach { key ->
                val value = uri.getQueryParameter(key)
                params.put(key, value)
            }

            val displayMallNo = bridgeCallback.displayMall.siteNo
            params.put("siteNo", displayMallNo)

            // The recent keyword store is read on the main thread.
            val recentKeywordList = MainDispatch.withContextMain {
                RecentSearchStore.getQueryJsonArray(bridgeCallback.displayMall)
            }
            params.put("recentKeywordList", recentKeywordList)

            if (isInitial) {
                params.put("page", "1")
            }

            return params
        }

        fun reset() {
            apiUrl = defaultUrl
            _hasNext = true
            queryParams.clear()
        }

        /**
         * Example: moreUrl "api/aipick?page=2" stores page=2 and sets apiUrl to "api/aipick". Only
         * non-empty key names are kept. A null response or a null hasNext sets hasNext to false,
         * and an empty moreUrl keeps the previous address and params.
         */
        fun update(data: AIPickDiData?) {
            val moreAddress = data?.moreUrl
            if (!moreAddress.isNullOrEmpty()) {
                val param = moreAddress.toUri()

                if (param.isHierarchical) {
                    param.queryParameterNames.forEach { key ->
                        if (key != null && key.isNotEmpty()) {
                            val value = param.getQueryParameter(key)
                            queryParams[key] = value
                        }
                    }
                }

                apiUrl = param.buildUpon().clearQuery().toString()
            }

            _hasNext = data?.hasNext ?: false
        }
    }
}
