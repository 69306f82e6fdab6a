/*
 * Turns the callback-driven talk delete request into a Flow of Resource values. reqTalkDelete
 * builds a callbackFlow whose producer sends the request with a result callback and a network
 * listener. Both objects push Resource values into the producer's channel. The producer then
 * suspends in awaitClose until the collector cancels or the channel closes, and flowOn moves this
 * work to Dispatchers.IO. removeTask acts on the same shared request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqTalkDelete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoteTalkDeleteDataSource : TalkDeleteApi {

    /**
     * 톡 삭제 요청
     */
    private val talkDeleteRequest = ReqTalkDelete()

    override fun removeTask() {
        talkDeleteRequest.removeTask()
    }

    override suspend fun reqTalkDelete(
        displayMall: DisplayMall,
        requestParams: RequestParams,
    ): Flow<Resource<GetFrontCommonData<String>>> {
        return flow {
            emitAll(callbackFlow<Resource<GetFrontCommonData<String>>> {
                sendDeleteRequest(
                    displayMall = displayMall,
                    requestParams = requestParams
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 톡 삭제 요청 전송 후 채널이 닫힐 때까지 대기
     */
    private suspend fun ProducerScope<Resource<GetFrontCommonData<String>>>.sendDeleteRequest(
        displayMall: DisplayMall, requestParams: RequestParams
    ) {
        // Both listeners write into this producer scope and are dropped when the channel closes.
        var mReqTalkDeleteCallback: ReqTalkDeleteCallback? = ReqTalkDeleteCallback(this)
        var mReqTalkDeleteNetListener: ReqTalkDeleteNetListener? = ReqTalkDeleteNetListener(this)
        // The site number from the display mall is passed as the request's view-site parameter.
        val viewSiteParam = BaseApiRequest.ViewSiteParam(displayMall.siteNo)

        if (AdminMenuPrefs.getToggleState(
                "DisplayMockUp"
            )
        ) {
            talkDeleteRequest.send(
                viewSiteParam,
                requestParams,
                false,
                true,
                mReqTalkDeleteCallback,
                mReqTalkDeleteNetListener
            )
        } else {
            talkDeleteRequest.send(
                viewSiteParam,
                requestParams,
                false,
                true,
                mReqTalkDeleteCallback,
                mReqTalkDeleteNetListener
            )
        }

        // Keeps the producer suspended so results that arrive later can still be sent. A
        // callbackFlow block that returns without awaitClose fails with IllegalStateException.
        awaitClose {
            mReqTalkDeleteCallback = null
            mReqTalkDeleteNetListener = null
        }
    }
}
