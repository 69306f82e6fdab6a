/*
 * Adapts the callback-based ReqBrandStore call into a Flow of ApiResult values. reqHeader wraps
 * sendRequest in a callbackFlow that runs on Dispatchers.IO. sendRequest registers an API callback
 * and a network callback that push Loading, Success or Error into the producer scope, then
 * suspends in awaitClose until the channel closes or the collector cancels. All calls share the
 * single reqBrandStore, which removeTask cancels.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.template.abcmm.data.datastore.ReqBrandStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.BaseApiRequest.MallRequestParams

class RemoteBrandStoreHeaderDataSource : BrandStoreHeaderApi {
    private val reqBrandStore: ReqBrandStore = ReqBrandStore()

    private suspend fun sendRequest(
        producerScope: ProducerScope<ApiResult<GetFrontCommonData<BrandStoreDiData>>>,
        displayMall: DisplayMall,
        parameter: RequestParams,
    ) {
        // Sets dispSiteNo on the caller's own parameter object before sending.
        parameter.put("dispSiteNo", "6005")

        // Declared as nullable vars so the awaitClose block can drop these references once the
        // flow ends.
        var apiCallback: ApiCallback<ReqBrandStore, GetFrontCommonData<BrandStoreDiData>>? =
            object : ApiCallback<ReqBrandStore, GetFrontCommonData<BrandStoreDiData>> {
                override fun onRetryCancel() {
                    // A cancelled retry ends up as Error with no response body, the same shape as
                    // a network error.
                    producerScope.offerSsg(ApiResult.Error(null))
                }

                override fun onResultError(request: ReqBrandStore, response: GetFrontCommonData<BrandStoreDiData>): Boolean {
                    // A result error still carries the server response, unlike the network and
                    // retry-cancel errors.
                    producerScope.offerSsg(ApiResult.Error(response))
                    return false
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqBrandStore, response: GetFrontCommonData<BrandStoreDiData>) {
                    producerScope.offerSsg(ApiResult.Success(response))
                }
            }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                producerScope.offerSsg(ApiResult.Error(null))
            }

            override fun onNetFinish() {
                // onNetStart and onNetFinish bracket the request with Loading(true) and
                // Loading(false), separate from the Success or Error emissions.
                producerScope.offerSsg(ApiResult.Loading(_isLoading = false))
            }

            override fun onNetStart() {
                producerScope.offerSsg(ApiResult.Loading(_isLoading = true))
            }

            // The parsed result reaches the flow through onResultSuccess, so nothing is emitted
            // here.
            override fun onNetSuccess(response: Any?) {}
        }

        if (ToggleStore.getToggleState("DisplayMockUp")) {
            reqBrandStore.send(MallRequestParams(displayMall.siteNo), parameter, false, true, apiCallback, netCallback)
        } else {
            reqBrandStore.send(MallRequestParams(displayMall.siteNo), parameter, false, true, apiCallback, netCallback)
        }

        // Release the callbacks once the channel is closed
        producerScope.awaitClose {
            apiCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        reqBrandStore.removeTask()
    }

    override suspend fun reqHeader(
        displayMall: DisplayMall,
        parameter: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<BrandStoreDiData>>> {
        // Each collection builds a new callbackFlow and so sends a new request, and flowOn moves
        // sendRequest onto the IO dispatcher.
        return flow {
            emitAll(
                callbackFlow {
                    sendRequest(this, displayMall, parameter)
                }
            )
        }.flowOn(Dispatchers.IO)
    }
}
