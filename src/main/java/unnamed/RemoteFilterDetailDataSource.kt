/*
 * Fetches filter detail data through a callback-based request class and exposes it as a Flow of
 * results. Each collection of reqFilterDetail points the shared api at the host and path from the
 * given request info, then sends the request with two callbacks. Their events become Loading,
 * Success and Error values on a callback channel. The producer then suspends in awaitClose until
 * the channel closes, all on the IO dispatcher. removeTask passes straight through to the same api
 * instance.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.client.data.datastore.ReqFilterDetailClientApi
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
import com.minolio.base.data.datastore.BaseRequest as BaseApi
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleManager

class RemoteFilterDetailDataSource : FilterDetailService {

    /**
     * One instance serves every call, so the host and path set by one call stay on the api until
     * the next call changes them.
     */
    private val api = ReqFilterDetailClientApi()

    private suspend fun ProducerScope<ApiResult<FilterDetailDiData>>.fetchFilterDetail(
        params: RequestParams,
        displayMall: DisplayMall,
        data: FilterDetailInfo?
    ) {
        api.apply {
            // Null request info or a null field falls back to an empty host or path.
            dynamicHost = data?.domain ?: ""
            dynamicPath = data?.apiUrl ?: ""
        }
        // Declared as nullable vars so awaitClose can drop these references when the channel
        // closes.
        var apiCallback: ApiCallback<ReqFilterDetailClientApi, GetCommonData<FilterDetailDiData>>? =
            object : ApiCallback<ReqFilterDetailClientApi, GetCommonData<FilterDetailDiData>> {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqFilterDetailClientApi?, response: GetCommonData<FilterDetailDiData>?) {
                    // Success carries response?.data, which can be null.
                    this@fetchFilterDetail.offerSsg(ApiResult.Success(response?.data))
                }

                override fun onResultError(request: ReqFilterDetailClientApi?, response: GetCommonData<FilterDetailDiData>?): Boolean {
                    this@fetchFilterDetail.offerSsg(ApiResult.Error(response?.data))
                    return false
                }

                override fun onRetryCancel() {
                    this@fetchFilterDetail.offerSsg(ApiResult.Error(null))
                }
            }

        // Network lifecycle events bracket the result: Loading(true) on start and Loading(false)
        // on finish. A network error emits Error with no data.
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                this@fetchFilterDetail.offerSsg(ApiResult.Loading(true))
            }
            // Success is reported through apiCallback instead, so nothing is emitted here.
            override fun onNetSuccess(response: Any?) = Unit

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                this@fetchFilterDetail.offerSsg(ApiResult.Error(null))
            }

            override fun onNetFinish() {
                this@fetchFilterDetail.offerSsg(ApiResult.Loading(false))
            }
        }

        // the same request is sent whether the toggle is on or off
        if (ToggleManager.getToggleState("DisplayMockUp")) {
            api.send(BaseApi.Site(displayMall.siteNo), params, false, false, apiCallback, netCallback)
        } else {
            api.send(BaseApi.Site(displayMall.siteNo), params, false, false, apiCallback, netCallback)
        }

        // callbackFlow requires its block to suspend until the channel closes. Without awaitClose
        // the block would return right after send, and the flow would fail.
        awaitClose {
            apiCallback = null
            netCallback = null
        }
    }

    override suspend fun reqFilterDetail(params: RequestParams, displayMall: DisplayMall, data: FilterDetailInfo?): Flow<ApiResult<FilterDetailDiData>> =
        flow { emitAll(callbackFlow { fetchFilterDetail(params, displayMall, data) }) }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        api.removeTask()
    }

}
