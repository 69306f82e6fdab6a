/*
 * Turns the callback-based dynamic message request into a Flow of Resource values. Each collection
 * of reqDynamicMessage builds a result callback and a network-lifecycle callback, then sends the
 * shared ReqDynamicMessage for the mall's site number. It keeps the channel open until the
 * collector leaves. Network start and finish become Loading(true) and Loading(false), and results
 * become Success or Error. The work runs on Dispatchers.IO, and removeTask goes through the same
 * request object that every collection uses.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.tool.appbar.dynamicmsg.data.datastore.ReqDynamicMessage
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.Resource as ApiResult

class DynamicMessageRemoteSource : DynamicMessageService {
    /**
     * A single request instance serves every call to reqDynamicMessage, and removeTask delegates
     * to this same instance.
     */
    private val request = ReqDynamicMessage()

    override fun reqDynamicMessage(displayMall: DisplayMall): Flow<ApiResult<DynamicMessageDiData>> = flow {
        emitAll(callbackFlow<ApiResult<DynamicMessageDiData>> {
            var callback: RequestCallback<ReqDynamicMessage, GetFrontCommonData<DynamicMessageDiData>>? = object : RequestCallback<ReqDynamicMessage, GetFrontCommonData<DynamicMessageDiData>> {
                override fun onResultError(request: ReqDynamicMessage?, responseData: GetFrontCommonData<DynamicMessageDiData>?): Boolean {
                    // The Error carries the response's data payload when there is one, otherwise
                    // null.
                    offerSsg(ApiResult.Error(responseData?.data))
                    return false
                }

                override fun onResultSuccess(bCacheData: Boolean, request: ReqDynamicMessage?, response: GetFrontCommonData<DynamicMessageDiData>?) {
                    offerSsg(ApiResult.Success(response?.data))
                }

                override fun onRetryCancel() {
                    // A cancelled retry ends as an Error with no payload, so the collector still
                    // gets a terminal result.
                    offerSsg(ApiResult.Error(null))
                }
            }
            var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
                // Nothing is emitted here; successful data reaches the collector through
                // onResultSuccess.
                override fun onNetSuccess(response: Any?) = Unit

                override fun onNetError(httpCode: Int, result: Response<*>?) {
                    offerSsg(ApiResult.Error(null))
                }

                override fun onNetStart() {
                    offerSsg(ApiResult.Loading(true))
                }

                override fun onNetFinish() {
                    offerSsg(ApiResult.Loading(false))
                }
            }
            // The site number of the given mall is the only request parameter.
            val param = ViewSiteParam(displayMall.siteNo)
            val requestParams = RequestParams2.create()
            if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                request.send(param, requestParams, false, false, callback, netCallback)
            } else {
                request.send(param, requestParams, false, false, callback, netCallback)
            }
            // Drop the callbacks once the collector goes away
            awaitClose {
                callback = null
                netCallback = null
            }
        })
    }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        request.removeTask()
    }
}
