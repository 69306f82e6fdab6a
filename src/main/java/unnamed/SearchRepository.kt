package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.search.data.datasource.ReqSearchNewBrand
import com.minolio.feature.search.data.datasource.ReqSearchNewResult
import com.minolio.feature.search.data.entity.SearchModule
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest as NetRequest

/**
 * Loads the new search result pages and the brand list of the search LNB. Each flow is cold:
 * every collection sends one request and emits its single answer.
 */
class SearchRepository @Inject constructor() {

    /**
     * One page of the search result from dynamicUrl (its query string is sent as parameters too),
     * with the filter params, the query, the page, the typo research flag (when given) and whether
     * the current tab is the advert mall.
     */
    fun getItem(
        displayMall: DisplayMall,
        page: Int,
        query: String,
        params: RequestParams,
        dynamicUrl: String,
        typoErrorResearch: Boolean?,
        isAdMall: Boolean
    ): Flow<ApiResponse<SearchModule<ModuleResultData>>> {
        val sendParams = RequestParams.create()
        sendParams.putAll(params)
        sendParams.put("query", query)
        sendParams.put("page", page)
        sendParams.put("siteNo", displayMall.siteNo)
        typoErrorResearch?.let { sendParams.put("typoErrorYn", if (it) "Y" else "N") }
        sendParams.put(ReqSearchNewResult.PARAM_ADMALL_YN, if (isAdMall) "Y" else "N")
        return getResult(displayMall.siteNo, dynamicUrl, sendParams)
    }

    /**
     * The result page of dynamicUrl with params as they are (the preload sends the first page
     * this way).
     */
    fun getResult(
        siteNo: String?,
        dynamicUrl: String,
        params: RequestParams
    ): Flow<ApiResponse<SearchModule<ModuleResultData>>> = flow {
        val request = ReqSearchNewResult()
        request.dynamicPath = dynamicUrl
        request.mergeParams(params)
        emit(suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { request.removeTask() }
            request.send(
                NetRequest.ViewSiteParam(siteNo),
                params,
                false,
                false,
                object : NetRequest.RequestCallback<ReqSearchNewResult, GetCommonData<SearchModule<ModuleResultData>?>?>() {
                    override fun onResultError(request: ReqSearchNewResult, response: GetCommonData<SearchModule<ModuleResultData>?>?): Boolean {
                        if (cont.isActive) cont.resume(ApiResponse.failure(response?.msg ?: ""))
                        return super.onResultError(request, response)
                    }

                    override fun onResultSuccess(bCacheData: Boolean, request: ReqSearchNewResult, response: GetCommonData<SearchModule<ModuleResultData>?>?) {
                        if (cont.isActive) cont.resume(response.toDataResult())
                    }
                },
                getCommonNetCallback {
                    if (cont.isActive) cont.resume(ApiResponse.failure("network"))
                }
            )
        })
    }

    /**
     * The brands of the LNB's brand URL for the query within the category (id and level).
     */
    fun getBrand(
        displayMall: DisplayMall,
        brandUrl: String,
        query: String,
        ctgId: String,
        ctgLvl: String
    ): Flow<ResultState<SearchModule<ModuleFilterData>>> = flow {
        val request = ReqSearchNewBrand()
        request.dynamicPath = brandUrl
        val params = RequestParams.create()
        params.setParametersFromUrl(brandUrl)
        params.put("query", query)
        params.put("ctgId", ctgId)
        params.put("ctgLv", ctgLvl)
        params.put("siteNo", displayMall.siteNo)
        emit(suspendCancellableCoroutine<ResultState<SearchModule<ModuleFilterData>>> { cont ->
            cont.invokeOnCancellation { request.removeTask() }
            request.send(
                NetRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                false,
                object : NetRequest.RequestCallback<ReqSearchNewBrand, GetCommonData<SearchModule<ModuleFilterData>?>?>() {
                    override fun onResultError(request: ReqSearchNewBrand, response: GetCommonData<SearchModule<ModuleFilterData>?>?): Boolean {
                        if (cont.isActive) cont.resume(ResultState.Error(response?.msg ?: ""))
                        return super.onResultError(request, response)
                    }

                    override fun onResultSuccess(bCacheData: Boolean, request: ReqSearchNewBrand, response: GetCommonData<SearchModule<ModuleFilterData>?>?) {
                        val data = response?.data
                        if (cont.isActive) {
                            cont.resume(if (data != null) ResultState.success(data) else ResultState.Error(response?.msg ?: ""))
                        }
                    }
                },
                getCommonNetCallback {
                    if (cont.isActive) cont.resume(ResultState.Error("network"))
                }
            )
        })
    }
}
