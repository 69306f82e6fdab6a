/*
 * Exposes the logout API as a Flow running on Dispatchers.IO. Each collection opens a callbackFlow
 * that sends the request, and the result and network-error callbacks push Resource values into
 * that callbackFlow's channel. A single ReqSsgTalkLogout is kept per data source and reused by
 * every collection, and removeTask forwards to it.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.ssgtalk.data.datastore.ReqSsgTalkLogout
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult

class RemoteSsgTalkLogoutDataSource : LogoutTaskApi {

    private val request = ReqSsgTalkLogout()

    override fun removeTask() {
        request.removeTask()
    }

    override fun requestApi(): Flow<ApiResult<SsgTalkLogoutDiData>> {
        return flow {
            // The inner flow stays open until awaitClose returns, which happens when the collector
            // cancels or the channel closes. The callbacks only offer values and never close it.
            emitAll(callbackFlow<ApiResult<SsgTalkLogoutDiData>> {
                sendLogout()
            })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<ApiResult<SsgTalkLogoutDiData>>.sendLogout() {

        var resultCallback: ApiCallback<ReqSsgTalkLogout, GetFrontCommonData<SsgTalkLogoutDiData>>? =
            LogoutResultCallback(this)
        var errorCallback: NetCallback<in Any?>? =
            LogoutNetErrorCallback(this)

        // The site number is read from the current top display mall at the moment of sending.
        val siteParam = ViewSiteParam(MallManager.getTopDisplayMall().siteNo)
        val requestParams = RequestParams.create()

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(siteParam, requestParams, false, false, resultCallback, errorCallback)
        } else {
            request.send(siteParam, requestParams, false, false, resultCallback, errorCallback)
        }

        // callbackFlow requires awaitClose before its block returns. On close, the local callback
        // references are dropped.
        awaitClose {
            resultCallback = null
            errorCallback = null
        }
    }
}
