/*
 * Turns a callback-based talk detail request into a Flow of Resource values. reqTalkDetail wraps a
 * callbackFlow in a cold flow that runs on Dispatchers.IO. collectTalkDetail sends the request
 * with two callback adapters, which push Loading, Success and Error states into the producer
 * channel, and then suspends until the channel closes. removeTask forwards to the same
 * ReqTalkDetail instance that every call uses.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqTalkDetail
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest
import unnamed.AdminMenuPrefs as PrefAdminMenu

class RemoteTalkDetailDataSource : TalkDetailService {
    /**
     * One request object is shared by all reqTalkDetail calls and by removeTask.
     */
    private val request = ReqTalkDetail()
    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqTalkDetail(
        mall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<TalkDetailDiData>>> {
        // Nothing is sent until collection starts, and each new collection sends the request
        // again.
        return flow<Resource<GetFrontCommonData<TalkDetailDiData>>> {
            emitAll(callbackFlow {
                collectTalkDetail(
                    this,
                    mall,
                    params
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun collectTalkDetail(
        channel: ProducerScope<Resource<GetFrontCommonData<TalkDetailDiData>>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // These are vars so the awaitClose block can null them.
        var onRequestCallback: RequestCallback<ReqTalkDetail, GetFrontCommonData<TalkDetailDiData>>? =
            TalkDetailResultCallback(channel)
        var netCallback: NetCallback<Any?>? =
            TalkDetailNetCallback(channel)
        // The view-site parameter is built from the mall's siteNo.
        val pageInfo =
            BaseRequest.ViewSiteParam(displayMall.siteNo)
        if (PrefAdminMenu.getToggleState("DisplayMockUp")) {
            request.send(
                pageInfo,
                params,
                false,
                true,
                onRequestCallback,
                netCallback
            )
        } else {
            request.send(
                pageInfo,
                params,
                false,
                true,
                onRequestCallback,
                netCallback
            )
        }
        // Drop the callback references once the channel is closed
        channel.awaitClose {
            onRequestCallback = null
            netCallback = null
        }
    }

    /**
     * Maps request outcomes onto the channel: a parsed response becomes Success, and an error
     * response becomes Error carrying that response.
     */
    private class TalkDetailResultCallback(private val channel: ProducerScope<Resource<GetFrontCommonData<TalkDetailDiData>>>) :
        RequestCallback.Adapter<ReqTalkDetail, GetFrontCommonData<TalkDetailDiData>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqTalkDetail,
            response: GetFrontCommonData<TalkDetailDiData>
        ) {
            // bCacheData is ignored, so cached and fresh responses both arrive as Success.
            channel.offerSsg(Resource.Success(response))
        }

        override fun onResultError(
            request: ReqTalkDetail,
            response: GetFrontCommonData<TalkDetailDiData>
        ): Boolean {
            channel.offerSsg(Resource.Error(response))
            return false
        }
    }

    private class TalkDetailNetCallback(private val channel: ProducerScope<Resource<GetFrontCommonData<TalkDetailDiData>>>) :
        NetCallback<Any?> {
        /**
         * httpCode and response are dropped, so collectors get an Error with no payload.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        override fun onNetStart() {
            // Loading(true) marks the start of the network call, and onNetFinish sends
            // Loading(false).
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }

        /**
         * The success payload comes through TalkDetailResultCallback, so nothing is sent here.
         */
        override fun onNetSuccess(result: Any?) {
        }
    }
}
