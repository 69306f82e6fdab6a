/*
 * Turns a callback-based ReqSsgTalkInit call into a Flow of Resource values. Each collection of
 * requestApi opens a callbackFlow on the IO dispatcher and sends the request for the top display
 * mall's site. The producer then stays suspended until its channel closes. The two callback
 * classes push Success or Error results into that producer scope, and removeTask delegates to the
 * shared request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.ssgtalk.data.datastore.ReqSsgTalkInit
import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.NetCallback.NetCallbackAdapter as ErrorHandler

class RemoteSsgTalkInitDataSource : SsgTalkInitDataSource {

    /**
     * A single request instance is shared by every collection of requestApi and by removeTask.
     */
    private val request = ReqSsgTalkInit()

    override fun removeTask() {
        request.removeTask()
    }

    /**
     * Wrapping callbackFlow inside flow with emitAll lets flowOn move both the send and the
     * waiting onto Dispatchers.IO.
     */
    override fun requestApi(): Flow<Resource<SsgTalkInitDiData>> =
        flow {
            emitAll(
                callbackFlow {
                    sendRequest(this)
                }
            )
        }.flowOn(Dispatchers.IO)

    private suspend fun sendRequest(scope: ProducerScope<Resource<SsgTalkInitDiData>>) {
        var responseCallback: ResponseCallback? = ResponseCallback(scope)
        var errorCallback: NetErrorCallback? = NetErrorCallback(scope)

        // The site number is read from the mall currently shown on top, at the moment the request
        // is sent.
        BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo).run {
            run {
                val params = RequestParams2.create()
                if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                    request.send(this, params, false, false, responseCallback, errorCallback)
                } else {
                    request.send(this, params, false, false, responseCallback, errorCallback)
                }
            }
        }

        // Drop the callbacks once the channel is closed
        scope.awaitClose {
            responseCallback = null
            errorCallback = null
        }
    }

    private class ResponseCallback(
        private val scope: ProducerScope<Resource<SsgTalkInitDiData>>
    ) : RequestCallback<ReqSsgTalkInit, GetFrontCommonData<SsgTalkInitDiData>>() {

        /**
         * Data can be null when the response or its data is null, and it is still wrapped as
         * Success.
         */
        override fun onResultSuccess(bCacheData: Boolean, request: ReqSsgTalkInit?, response: GetFrontCommonData<SsgTalkInitDiData>?) {
            scope.offerSsg(Resource.Success(response?.data))
        }

        override fun onResultError(request: ReqSsgTalkInit?, response: GetFrontCommonData<SsgTalkInitDiData>?): Boolean {
            scope.offerSsg(Resource.Error(response?.data))
            return false
        }
    }

    private class NetErrorCallback(
        private val scope: ProducerScope<Resource<SsgTalkInitDiData>>
    ) : ErrorHandler<Any>() {

        /**
         * The HTTP code and the response are ignored, so every network error yields an Error with
         * no data.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            scope.offerSsg(Resource.Error(null))
        }
    }
}
