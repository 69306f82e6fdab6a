package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.ssgtalk.data.datastore.ReqSsgTalkUnreadMessageCount
import com.minolio.ssgtalk.data.entity.SsgTalkUnreadMessageCountDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.RequestCallback.ApiRequestCallback

class UnreadMessageCountDataSource : UnreadMessageCountApi {

    /**
     * One request object per data source, and removeTask acts on that same object.
     */
    private val request = ReqSsgTalkUnreadMessageCount()

    override fun removeTask() {
        request.removeTask()
    }

    /**
     * Each collection sends a new request on the IO dispatcher; the flow stays open until the
     * collector cancels.
     */
    override fun requestApi(params: RequestParams): CollectableFlow<Resource<SsgTalkUnreadMessageCountDiData>> =
        flow {
            emitAll(callbackFlow {
                sendRequest(params)
            })
        }.flowOn(Dispatchers.IO)

    private suspend fun ProducerScope<Resource<SsgTalkUnreadMessageCountDiData>>.sendRequest(params: RequestParams) {
        val channel = this
        var resultCallback: ApiRequestCallback<ReqSsgTalkUnreadMessageCount, GetFrontCommonData<SsgTalkUnreadMessageCountDiData>>? =
            object : ApiRequestCallback<ReqSsgTalkUnreadMessageCount, GetFrontCommonData<SsgTalkUnreadMessageCountDiData>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqSsgTalkUnreadMessageCount?,
                    response: GetFrontCommonData<SsgTalkUnreadMessageCountDiData>?
                ) {
                    channel.offerSsg(Resource.Success(response?.data))
                }

                override fun onResultError(
                    request: ReqSsgTalkUnreadMessageCount?,
                    response: GetFrontCommonData<SsgTalkUnreadMessageCountDiData>?
                ): Boolean {
                    channel.offerSsg(Resource.Error(response?.data))
                    return false
                }
            }
        var errorCallback: NetCallback<Any?>? = object : NetCallback.NetCallbackAdapter<Any?>() {
            // Network failures carry no body, so the error holds null.
            override fun onNetError(msgId: Int, responseBody: Response<*>?) {
                channel.offerSsg(Resource.Error(null))
            }
        }

        request.send(
            BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            params,
            false,
            false,
            resultCallback,
            errorCallback
        )

        // Drop the callbacks once the channel is closed.
        awaitClose {
            resultCallback = null
            errorCallback = null
        }
    }
}
