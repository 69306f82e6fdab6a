/*
 * Sends a comment-register request through ReqCommentRegister and exposes the callback results as
 * a Flow of ApiResult. reqCommentRegister wraps a callbackFlow whose producer,
 * sendCommentRegister, builds two callbacks, starts the request, then suspends until the channel
 * closes. Network start and finish become Loading(true) and Loading(false), request and network
 * failures become Error, and a successful result becomes Success. One register instance serves
 * every call and removeTask.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentRegister
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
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
import unnamed.ApiCallback.ApiRequestCallback

class RemoteCommentRegisterDataSource : CommentRegisterDataSource {

    private val register = ReqCommentRegister()

    override suspend fun reqCommentRegister(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<GetFrontCommonData<TalkCommentItemDiData>>> {
        // flowOn(Dispatchers.IO) runs the callbackFlow producer, including the send call, on the
        // IO dispatcher.
        return flow {
            emitAll(callbackFlow<ApiResult<GetFrontCommonData<TalkCommentItemDiData>>> {
                sendCommentRegister(displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<ApiResult<GetFrontCommonData<TalkCommentItemDiData>>>.sendCommentRegister(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        // Both callbacks are nullable vars so that awaitClose can drop the references.
        var sendCallback: ApiRequestCallback<ReqCommentRegister, GetFrontCommonData<TalkCommentItemDiData>>? =
            object : ApiRequestCallback<ReqCommentRegister, GetFrontCommonData<TalkCommentItemDiData>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqCommentRegister,
                    response: GetFrontCommonData<TalkCommentItemDiData>,
                ) {
                    ChannelUtil.offerSsg(this@sendCommentRegister, ApiResult.Success(response))
                }

                override fun onResultError(request: ReqCommentRegister, response: GetFrontCommonData<TalkCommentItemDiData>): Boolean {
                    // A request-level error carries the server response body.
                    ChannelUtil.offerSsg(this@sendCommentRegister, ApiResult.Error(response))
                    return false
                }
            }

        var netCallback: NetCallback<Any?>? =
            object : NetCallback<Any?> {
                override fun onNetStart() {
                    ChannelUtil.offerSsg(this@sendCommentRegister, ApiResult.Loading(true))
                }

                override fun onNetSuccess(response: Any?) {
                }

                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    // A network failure has no parsed body, so Error(null) is sent and httpCode
                    // and response are not passed on.
                    ChannelUtil.offerSsg(this@sendCommentRegister, ApiResult.Error(null))
                }

                override fun onNetFinish() {
                    ChannelUtil.offerSsg(this@sendCommentRegister, ApiResult.Loading(false))
                }
            }

        register.apply {
            val test = ToggleStore.getToggleState("DisplayMockUp")
            if (test) {
                send(MallRequestParams(displayMall.siteNo), params, false, true, sendCallback, netCallback)
            }
            else {
                send(MallRequestParams(displayMall.siteNo), params, false, true, sendCallback, netCallback)
            }
        }

        // release the callbacks once the channel is closed
        awaitClose {
            sendCallback = null
            netCallback = null
        }
    }

    /**
     * This acts on the shared register, so it affects whichever request that instance is running.
     */
    override fun removeTask() {
        register.removeTask()
    }
}
