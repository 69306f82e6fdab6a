/*
 * Fetches brand filter detail data and exposes it as a Flow of ApiResult items. reqFilterDetail
 * wraps a callbackFlow in a flow that runs on Dispatchers.IO. Inside it, processNetworkRequest
 * points the shared api at the caller's host and path, attaches a result callback and a
 * network-status callback, and sends the request. Both callbacks write to the same producer scope,
 * so the collector receives Loading, Success and Error items from both sources. The channel stays
 * open until the collector cancels, and then the callbacks are dropped.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.brand.data.datastore.ReqFilterDetailBrandFrontApi
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleManager

class FilterDetailDataSource2 : FilterDetailRepository {

    /**
     * One request object serves every call on this instance, and each call overwrites its
     * dynamicHost and dynamicPath.
     */
    val api: ReqFilterDetailBrandFrontApi = ReqFilterDetailBrandFrontApi()

    override fun removeTask() {
        api.removeTask()
    }

    override suspend fun reqFilterDetail(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: FilterDetailInfo?
    ): Flow<ApiResult<FilterDetailDiData>> = flow {
        // callbackFlow keeps the channel open while awaitClose suspends, so results that arrive
        // after send returns still reach the collector.
        emitAll(callbackFlow {
            processNetworkRequest(params, displayMall, filterDetailInfo) //네트워크 요청 콜백 추가
        })
    }.flowOn(Dispatchers.IO)

    suspend fun ProducerScope<ApiResult<FilterDetailDiData>>.processNetworkRequest(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: FilterDetailInfo?
    ) {
        // When filterDetailInfo is null or lacks a domain or apiUrl, empty strings are written, so
        // values from an earlier call are not kept.
        api.dynamicHost = filterDetailInfo?.domain ?: ""
        api.dynamicPath = filterDetailInfo?.apiUrl ?: ""
        // Declared as nullable vars so that awaitClose can clear these references.
        var resultCallback: ApiCallback<ReqFilterDetailBrandFrontApi, GetFrontCommonData<FilterDetailDiData?>?>? =
            BrandFilterCallback(this)
        var netCallback: NetCallback<Any?>? = object : NetCallback<Any?> {
            override fun onNetStart() {
                this@processNetworkRequest.offerSsg(ApiResult.Loading(true))
            }

            override fun onNetSuccess(response: Any?) = Unit

            // Neither the HTTP code nor the response body is carried into the Error item.
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                this@processNetworkRequest.offerSsg(ApiResult.Error(null))
            }

            override fun onNetFinish() {
                this@processNetworkRequest.offerSsg(ApiResult.Loading(false))
            }
        }
        // Only the mall's siteNo is taken from displayMall.
        val siteParam = BaseApiRequest.SiteParam(displayMall.siteNo)
        if (ToggleManager.getToggleState("DisplayMockUp")) {
            api.send(siteParam, params, false, false, resultCallback, netCallback)
        } else {
            api.send(siteParam, params, false, false, resultCallback, netCallback)
        }
        // release the callbacks once the channel is closed
        awaitClose {
            resultCallback = null
            netCallback = null
        }
    }
}
