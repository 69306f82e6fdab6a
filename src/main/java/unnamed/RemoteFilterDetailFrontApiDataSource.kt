/*
 * Turns a callback-based network request into a Flow of ApiResult values. reqFilterDetail wraps a
 * callbackFlow that runs fetchFilterDetail on the IO dispatcher. fetchFilterDetail points the
 * shared api at the host and path taken from filterDetailInfo, sends the request with two
 * callbacks that push Loading, Success or Error into the producer channel, then suspends until the
 * collector stops. Because one api instance serves every call, each request overwrites the dynamic
 * host and path left by the previous one.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.front.data.datastore.ReqFilterDetailFrontApi
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData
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

class RemoteFilterDetailFrontApiDataSource : FilterDetailRequester {

    /**
     * One request object reused by every reqFilterDetail call and by removeTask.
     */
    val api = ReqFilterDetailFrontApi()

    private suspend fun fetchFilterDetail(
        scope: ProducerScope<ApiResult<FilterDetailFrontDiData>>,
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: FilterDetailInfo?
    ) {
        // A null filterDetailInfo, or a null field in it, leaves an empty host and path rather
        // than keeping the previous request's values.
        api.dynamicHost = filterDetailInfo?.domain ?: ""
        api.dynamicPath = filterDetailInfo?.apiUrl ?: ""

        // Released in awaitClose so the request no longer holds the channel
        var apiCallback: ApiCallback<ReqFilterDetailFrontApi, GetFrontCommonData<FilterDetailFrontDiData>>? =
            object : ApiCallback<ReqFilterDetailFrontApi, GetFrontCommonData<FilterDetailFrontDiData>> {
                override fun onRetryCancel() {
                    // A cancelled retry is reported as an Error with no data.
                    scope.offerSsg(ApiResult.Error(null))
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqFilterDetailFrontApi?,
                    response: GetFrontCommonData<FilterDetailFrontDiData>?
                ) {
                    // Success can carry null data when the response itself is null.
                    scope.offerSsg(ApiResult.Success(response?.data))
                }

                override fun onResultError(request: ReqFilterDetailFrontApi?, response: GetFrontCommonData<FilterDetailFrontDiData>?): Boolean {
                    scope.offerSsg(ApiResult.Error(response?.data))
                    return false
                }
            }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                // Loading(true) here and Loading(false) in onNetFinish bracket the request, so the
                // collector sees the loading state around the result.
                scope.offerSsg(ApiResult.Loading(true))
            }

            override fun onNetFinish() {
                scope.offerSsg(ApiResult.Loading(false))
            }

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // HTTP failures surface as an Error without data, the same shape as a cancelled
                // retry.
                scope.offerSsg(ApiResult.Error(null))
            }

            // Nothing is emitted here; the parsed result arrives through apiCallback instead.
            override fun onNetSuccess(response: Any?) {}
        }

        val mallParams = ApiRequestSender.MallRequestParams(displayMall.siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            api.send(mallParams, params, false, false, apiCallback, netCallback)
        } else {
            api.send(mallParams, params, false, false, apiCallback, netCallback)
        }

        // Keeps the callbackFlow open until the collector cancels; callbackFlow throws
        // IllegalStateException if its block returns without awaitClose.
        scope.awaitClose {
            apiCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        // Delegates to the shared api, so it affects whichever request that object is currently
        // running.
        api.removeTask()
    }

    override suspend fun reqFilterDetail(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: FilterDetailInfo?
    ): Flow<ApiResult<FilterDetailFrontDiData>> {
        // flowOn(Dispatchers.IO) moves the callbackFlow producer, and so api.send, onto the IO
        // dispatcher, while the caller collects on its own context.
        return flow {
            emitAll(
                callbackFlow<ApiResult<FilterDetailFrontDiData>> {
                    fetchFilterDetail(
                        scope = this,
                        params = params,
                        displayMall = displayMall,
                        filterDetailInfo = filterDetailInfo
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
    }
}
