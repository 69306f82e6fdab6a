/*
 * Wraps a callback-based ReqCustFitInfo request in a Flow of ApiResult values. reqCustFitInfo
 * builds a cold flow that opens a callbackFlow and runs reqMySize inside it each time it is
 * collected. reqMySize sends the request with two callbacks that turn network start, finish,
 * success and error events into Loading, Success and Error results. It then suspends in awaitClose
 * until the channel closes. One ReqCustFitInfo instance is shared by every call and by removeTask,
 * and flowOn moves this upstream work onto Dispatchers.IO.
 */
package com.api.custfitinfo.presentation.service.datasource

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetFrontCommonData
import com.api.custfitinfo.data.datastore.ReqCustFitInfo
import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.melvetix.data.DisplayMall
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.ApiCallback
import unnamed.Resource as ApiResult
import com.minolio.base.data.datastore.BaseRequest
import unnamed.NetCallback
import unnamed.RequestParams
import unnamed.AdminMenuPrefs as ToggleManager
import unnamed.offerSsg

@StabilityInferred(parameters = 0)
internal class RemoteCustFitInfoDataSource() : ICustFitInfoDataSource {
    /**
     * Every collection reuses this one request object, and removeTask acts on the same instance.
     */
    private val request: ReqCustFitInfo = ReqCustFitInfo()

    /**
     * Runs as an extension on the callbackFlow producer so the callbacks can push results into its
     * channel. It must end in awaitClose, because callbackFlow fails if the block returns while
     * the channel is still open.
     */
    private suspend fun ProducerScope<ApiResult<ArrayList<CustFitInfoItemDiData>?>>.reqMySize(params: RequestParams, displayMall: DisplayMall) {
        var responseCallback: ApiCallback<ReqCustFitInfo, GetFrontCommonData<ArrayList<CustFitInfoItemDiData>?>>? =
            object : ApiCallback<ReqCustFitInfo, GetFrontCommonData<ArrayList<CustFitInfoItemDiData>?>> {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqCustFitInfo?, response: GetFrontCommonData<ArrayList<CustFitInfoItemDiData>?>?) {
                    // A null response yields Success carrying null rather than an error.
                    offerSsg(ApiResult.Success<ArrayList<CustFitInfoItemDiData>?>(response?.data))
                }

                override fun onResultError(request: ReqCustFitInfo?, response: GetFrontCommonData<ArrayList<CustFitInfoItemDiData>?>?): Boolean {
                    offerSsg(ApiResult.Error(response?.data))
                    return false
                }

                override fun onRetryCancel() {
                    offerSsg(ApiResult.Error(null))
                }
            }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                offerSsg(ApiResult.Loading(true))
            }

            override fun onNetFinish() {
                offerSsg(ApiResult.Loading(false))
            }

            // Emits nothing, so Success comes only from onResultSuccess.
            override fun onNetSuccess(response: Any?) {
            }

            // HTTP failures carry no payload, so Error holds null whatever the httpCode.
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(ApiResult.Error(null))
            }
        }

        if (ToggleManager.getToggleState("DisplayMockUp")) {
            request.send(BaseRequest.MallRequestParams(displayMall.siteNo), params, false, false, responseCallback, netCallback)
        } else {
            request.send(BaseRequest.MallRequestParams(displayMall.siteNo), params, false, false, responseCallback, netCallback)
        }

        // Drop the callback references once the channel is closed
        awaitClose {
            responseCallback = null
            netCallback = null
        }
    }

    override fun removeTask() = request.removeTask()

    override suspend fun reqCustFitInfo(params: RequestParams, displayMall: DisplayMall): Flow<ApiResult<ArrayList<CustFitInfoItemDiData>?>> = flow {
        emitAll(callbackFlow {
            reqMySize(params, displayMall)
        })
    }.flowOn(Dispatchers.IO)
}
