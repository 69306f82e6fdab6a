/*
 * Turns the callback-based ReqCommentHelpful network call into a Flow of Resource states:
 * Loading(true), then Success or Error, then Loading(false). reqCommentHelpful runs sendRequest
 * inside a callbackFlow on Dispatchers.IO. sendRequest sets up a result callback and a network
 * callback, and both push states into the flow's channel. It then suspends until the collector
 * stops. Every call uses the same request object, and removeTask passes straight through to it.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentHelpful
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

class RemoteCommentHelpfulDataSource : CommentHelpfulDataSource {

    /**
     * Created once per data source and used by every reqCommentHelpful call and by removeTask.
     */
    private val request = ReqCommentHelpful()

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqCommentHelpful(
        s: DisplayMall,
        t: RequestParams2
    ): Flow<Resource<GetFrontCommonData<String>>> {
        return flow {
            emitAll(
                callbackFlow {
                    // sendRequest does not return until the channel is closed, because
                    // callbackFlow throws IllegalStateException if its block finishes without
                    // awaitClose.
                    sendRequest(channel = this,
                                s = s, request = t)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun sendRequest(
        channel: ProducerScope<Resource<GetFrontCommonData<String>>>,
        s: DisplayMall,
        request: RequestParams2
    ) {
        // Declared as a nullable var so the awaitClose block can drop the reference once
        // collection ends.
        var callback: RequestCallback<ReqCommentHelpful, GetFrontCommonData<String>>? =
            object: RequestCallback.Adapter<ReqCommentHelpful, GetFrontCommonData<String>>() {
            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqCommentHelpful,
                response: GetFrontCommonData<String>
            ) {
                // The bCacheData flag is never checked, so cached and fresh responses both come
                // through as Success.
                channel.offerSsg(Resource.Success(response))
            }

            override fun onResultError(
                request: ReqCommentHelpful,
                response: GetFrontCommonData<String>
            ): Boolean {
                channel.offerSsg(Resource.Error(response))
                return false
            }
        }

        // Network lifecycle events only drive the Loading markers and errors. A successful
        // response reaches the flow through the result callback instead, which is why onNetSuccess
        // is empty.
        var netCallback: NetCallback<Any?>? = object: NetCallback<Any?> {
            override fun onNetStart() {
                channel.offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any?) {

            }

            override fun onNetFinish() {
                channel.offerSsg(Resource.Loading(false))
            }

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // At the transport level no parsed body exists, so the Error carries null, and the
                // HTTP code and raw response are not passed on.
                channel.offerSsg(Resource.Error(null))
            }
        }

        // The mock-up toggle sends the same request as the normal path
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            // The site parameter is built from the mall's siteNo. The request parameters are
            // passed through unchanged, together with both callbacks.
            this@RemoteCommentHelpfulDataSource.request.apply {
                send(
                    BaseRequest.ViewSiteParam(s.siteNo),
                    request,
                    false,
                    false,
                    callback,
                    netCallback
                )
            }
        } else {
            this@RemoteCommentHelpfulDataSource.request.apply {
                send(
                    BaseRequest.ViewSiteParam(s.siteNo),
                    request,
                    false,
                    false,
                    callback,
                    netCallback
                )
            }
        }

        // Release the callbacks once the flow is closed
        channel.awaitClose {
            callback = null
            netCallback = null
        }
    }
}
