/*
 * Sends a talk survey vote and exposes its result as a cold Flow. reqTalkVote wraps
 * sendRequestAndAwait in a callbackFlow whose two callbacks feed it: request results become
 * Success or Error, and network start and finish become Loading(true) and Loading(false). One
 * ReqTalkVote object serves every call on this instance, and removeTask acts on that object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqTalkVote
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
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
import com.minolio.base.data.datastore.BaseRequest

class RemoteTalkVoteDataSource : TalkVoteDataSource {

    private val talkVoteRequest: ReqTalkVote = ReqTalkVote()

    /**
     * Sends one survey answer and suspends until the flow is cancelled or closed; results and
     * loading states are pushed into producer.
     */
    private suspend fun sendRequestAndAwait(
        producer: ProducerScope<ApiResult<GetFrontCommonData<SurveyDiData>>>,
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        // Result errors are emitted with the parsed response, so a collector can still read the
        // body of a failed vote.
        var requestCallback: ApiCallback<*, *>? = object :
            ApiCallback.ApiRequestCallback<ReqTalkVote, GetFrontCommonData<SurveyDiData>>() {
            override fun onResultError(
                request: ReqTalkVote,
                response: GetFrontCommonData<SurveyDiData>
            ): Boolean {
                ChannelUtil.offerSsg(producer, ApiResult.Error(response))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqTalkVote,
                response: GetFrontCommonData<SurveyDiData>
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

            // Success is offered from onResultSuccess.
            override fun onNetSuccess(response: Any?) {
            }

            // A transport failure has no parsed body, so Error carries null, and the HTTP code is
            // not passed on.
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                ChannelUtil.offerSsg(producer, ApiResult.Error(null))
            }
        }

        talkVoteRequest.send(
            BaseRequest.ViewSiteParam(displayMall.siteNo),
            params,
            false,
            false,
            requestCallback,
            netCallback,
        )

        // callbackFlow requires awaitClose at the end of its block; without it the flow fails with
        // IllegalStateException once the block returns. Here it keeps the flow open until the
        // channel is closed or the collector is cancelled.
        producer.awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        // Delegates to the one shared ReqTalkVote rather than to a single flow.
        talkVoteRequest.removeTask()
    }

    override suspend fun reqTalkVote(
        displayMall: DisplayMall,
        params: RequestParams2,
    ): Flow<ApiResult<GetFrontCommonData<SurveyDiData>>> {
        // Each collection sends a new request, running on the IO dispatcher.
        return flow {
            // Calling this suspend function sends nothing by itself; the request starts only when
            // a collector subscribes.
            emitAll(callbackFlow { sendRequestAndAwait(this, displayMall, params) })
        }.flowOn(Dispatchers.IO)
    }
}
