/*
 * Turns the callback-based ReqTalkHelpful request into a Flow of ApiResult values. reqTalkHelpful
 * wraps sendRequestAndAwait in a callbackFlow that runs on Dispatchers.IO. The net callback sends
 * Loading(true) when the request starts and Loading(false) when it finishes. The request callback
 * sends Success or Error carrying the response, and a network error sends Error(null). The flow
 * stays suspended in awaitClose until its channel is closed or collection is cancelled.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqTalkHelpful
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
import com.minolio.base.data.datastore.BaseRequest

class RemoteTalkHelpfulDataSource : TalkHelpfulRequester {

    private val talkHelpfulRequest: ReqTalkHelpful = ReqTalkHelpful()

    private suspend fun sendRequestAndAwait(
        producer: ProducerScope<ApiResult<GetFrontCommonData<String>>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // The callbacks are nullable vars so that awaitClose can clear them and drop this scope's
        // references to the producer.
        var requestCallback: ApiCallback<*, *>? = object :
            ApiCallback.ApiRequestCallback<ReqTalkHelpful, GetFrontCommonData<String>>() {
            override fun onResultError(
                request: ReqTalkHelpful,
                response: GetFrontCommonData<String>
            ): Boolean {
                ChannelUtil.offerSsg(producer, ApiResult.Error(response))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqTalkHelpful,
                response: GetFrontCommonData<String>
            ) {
                ChannelUtil.offerSsg(producer, ApiResult.Success(response))
            }
        }

        var netCallback: NetCallback<*>? = object : NetCallback<Any?> {
            override fun onNetFinish() {
                ChannelUtil.offerSsg(producer, ApiResult.Loading(false))
            }

            override fun onNetStart() {
                ChannelUtil.offerSsg(producer, ApiResult.Loading(true))
            }

            // Left empty because results reach the flow through onResultSuccess instead.
            override fun onNetSuccess(response: Any?) {
            }

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                ChannelUtil.offerSsg(producer, ApiResult.Error(null))
            }
        }

        // The site number from displayMall picks the site the request is sent for.
        val apiSiteInfo = BaseRequest.ViewSiteParam(displayMall.siteNo)
        if (ToggleStore.getToggleState("DisplayMockUp")) {
            talkHelpfulRequest.send(
                apiSiteInfo,
                params,
                false,
                false,
                requestCallback,
                netCallback,
            )
        } else {
            talkHelpfulRequest.send(
                apiSiteInfo,
                params,
                false,
                false,
                requestCallback,
                netCallback,
            )
        }

        // Drop the callbacks once the channel is closed
        producer.awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

    /**
     * Acts on the shared ReqTalkHelpful instance, which is the request this data source sends.
     */
    override fun removeTask() {
        talkHelpfulRequest.removeTask()
    }

    override suspend fun reqTalkHelpful(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<String>>> {
        // callbackFlow is cold, so each collection sends a new request; flowOn moves the send and
        // the wait onto the IO dispatcher.
        return flow {
            emitAll(callbackFlow { sendRequestAndAwait(this, displayMall, params) })
        }.flowOn(Dispatchers.IO)
    }
}
