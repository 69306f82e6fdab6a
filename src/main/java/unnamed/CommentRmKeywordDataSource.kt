/*
 * Runs the comment keyword check as a Flow of Resource values. reqCommentCheck wraps a
 * callbackFlow in a flow and moves it to the IO dispatcher. Inside it, sendCommentCheck sets the
 * String passed as params as the request contents and sends the request. It passes a result
 * callback and a network callback that both write to the same channel, then suspends until the
 * collector stops. The single reqKeyword instance is reused across calls, so each call overwrites
 * its contents, and removeTask acts on that same object.
 */
package unnamed

import com.api.abcmm.result.CloudApiResult
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentRMKeyword
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommentRmKeywordDataSource : CommentCheckService {

    private val reqKeyword = ReqCommentRMKeyword()

    private suspend fun ProducerScope<Resource<CommentRmKeywordDiData>>.sendCommentCheck(
        displayMall: DisplayMall,
        contents: String,
        params: RequestParams2
    ) {
        var listener: RequestCallback<ReqCommentRMKeyword, CloudApiResult<CommentRmKeywordDiData>>? =
            CommentCheckResultCallback(this)
        var callback: NetCallback<Any?>? = CommentCheckNetCallback(this)

        reqKeyword.apply {
            this.contents = contents
            // DisplayMockUp 토글 여부와 관계없이 같은 요청을 보낸다
            if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                send(
                    BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                    params,
                    false,
                    true,
                    listener,
                    callback
                )
            } else {
                send(
                    BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                    params,
                    false,
                    true,
                    listener,
                    callback
                )
            }
        }

        // callbackFlow requires awaitClose at the end of its block. It keeps the channel open so
        // the callbacks can still send after send returns, and on close it drops this scope's
        // references to both callbacks.
        awaitClose {
            listener = null
            callback = null
        }
    }

    override suspend fun reqCommentCheck(
        mall: DisplayMall,
        params: String,
        regiArg: RequestParams2
    ): Flow<Resource<CommentRmKeywordDiData>> = flow {
        emitAll(
            callbackFlow {
                sendCommentCheck(mall, params, regiArg)
            }
        )
    }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        reqKeyword.removeTask()
    }
}
