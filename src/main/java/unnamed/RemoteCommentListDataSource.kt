/*
 * Fetches a talk comment list through a callback-based request and exposes the outcome as a Flow
 * run on the IO dispatcher. Each collection opens a callbackFlow and sends the request once. It
 * then forwards network start and finish as Loading(true) and Loading(false), a successful result
 * as Success, and result or network errors as Error.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentList
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class RemoteCommentListDataSource : TalkCommentListDataSource {
    /**
     * One request object is shared by every collection and by removeTask.
     */
    private val reqCommentList = ReqCommentList()

    override fun removeTask() {
        reqCommentList.removeTask()
    }

    override suspend fun reqTalkComment(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<TalkCommentDiData>>?> {
        // Nothing is sent until the flow is collected, and flowOn runs the producer block,
        // including send, on Dispatchers.IO.
        return flow {
            emitAll(callbackFlow<Resource<GetFrontCommonData<TalkCommentDiData>>?> {
                collectComment(displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<Resource<GetFrontCommonData<TalkCommentDiData>>?>.collectComment(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var onResponse: RequestCallback<ReqCommentList, GetFrontCommonData<TalkCommentDiData>>? =
            object : RequestCallback.Adapter<ReqCommentList, GetFrontCommonData<TalkCommentDiData>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqCommentList, response: GetFrontCommonData<TalkCommentDiData>) {
                    this@collectComment.offerSsg(Resource.Success(response))
                }

                override fun onResultError(request: ReqCommentList, response: GetFrontCommonData<TalkCommentDiData>): Boolean {
                    this@collectComment.offerSsg(Resource.Error(response))
                    return false
                }
            }

        var onNetCallback: NetCallback<*>? = object : NetCallback<Any> {
            override fun onNetSuccess(response: Any?) {}
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // The Retrofit response is not forwarded, so a network failure emits Error with a
                // null payload.
                this@collectComment.offerSsg(Resource.Error(null))
            }

            override fun onNetStart() {
                this@collectComment.offerSsg(Resource.Loading(true))
            }

            override fun onNetFinish() {
                this@collectComment.offerSsg(Resource.Loading(false))
            }
        }


        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            reqCommentList.send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params, false, true, onResponse, onNetCallback)
        } else {
            //기본 설정
            reqCommentList.send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params, false, true, onResponse, onNetCallback)
        }
        // Suspends until the collector cancels or the channel closes. No callback closes the
        // channel, so the flow never completes on its own. When it ends, clearing the locals drops
        // this scope's references to both callbacks.
        awaitClose {
            onResponse = null
            onNetCallback = null
        }
    }
}
