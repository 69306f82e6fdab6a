/*
 * Exposes three QnA network calls (fetch, delete and mark-as-secret) as cold Flows of Resource
 * values. Each public method wraps a callbackFlow. Its producer builds callbacks bound to its own
 * channel, sends the request through a lazily created request object and then suspends in
 * awaitClose while the callbacks push results.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqQnaDelRes
import com.minolio.feature.product.detail.data.datastore.ReqQnaSetSecret
import com.minolio.feature.product.detail.data.datastore.RqItemQa
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult

class RemoteQnaDataSource : QnaRequestService {

    /**
     * Each request object is created on first use and then reused for every later call on this
     * instance.
     */
    private val qnaRequest by lazy { createQnaRequest() }

    /**
     * 문의 삭제
     */
    private val qnaDeleteRequest by lazy { createDeleteRequest() }

    /**
     * 문의 비밀글 설정
     */
    private val qnaSecretRequest by lazy { createSecretRequest() }

    // QnA 삭제 요청 생성
    private fun createDeleteRequest(): ReqQnaDelRes {
        return ReqQnaDelRes()
    }

    // QnA 조회 요청 생성
    private fun createQnaRequest(): RqItemQa {
        return RqItemQa()
    }

    // QnA 비밀글 설정 요청 생성
    private fun createSecretRequest(): ReqQnaSetSecret {
        return ReqQnaSetSecret()
    }

    /**
     * Reading the three lazy properties here also creates any request object that has not been
     * used yet.
     */
    override fun removeTask() {
        qnaRequest.removeTask()
        qnaDeleteRequest.removeTask()
        qnaSecretRequest.removeTask()
    }

    private suspend fun ProducerScope<ApiResult<RQData>>.fetchQnaRequest(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Both callbacks hold this producer scope. They are nullable vars so that awaitClose can
        // drop these local references when the channel closes.
        var qnaCallback: QnaDataCallback? = QnaDataCallback(this)
        var netErrorCallback: QnaNetCallback? = QnaNetCallback(this)
        qnaRequest.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            qnaCallback,
            netErrorCallback
        )
        // callbackFlow requires the block to suspend here until the channel is closed or the
        // collector cancels. If the block returned without this, the flow would fail with an
        // IllegalStateException.
        awaitClose {
            qnaCallback = null
            netErrorCallback = null
        }
    }

    /**
     * The callbackFlow is cold, so each collection sends a new request through the shared
     * qnaRequest. flowOn runs that sending and the producer on Dispatchers.IO.
     */
    override suspend fun requestQnAData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<RQData>> {
        return flow {
            emitAll(callbackFlow { fetchQnaRequest(displayMall, params) })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<ApiResult<QnaDeleteResult>>.fetchQnaDeleteRequest(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Unlike the fetch path, no network callback is passed, so no Loading or network-error
        // values are emitted here.
        var qnaDeleteCallback: QnaDeleteCallback? = QnaDeleteCallback(this)
        qnaDeleteRequest.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            qnaDeleteCallback
        )
        awaitClose {
            qnaDeleteCallback = null
        }
    }

    override suspend fun requestQnaDelete(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<QnaDeleteResult>> {
        return flow {
            emitAll(callbackFlow { fetchQnaDeleteRequest(displayMall, params) })
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun ProducerScope<ApiResult<QnaSetSecretResult>>.fetchQnaSetSecretRequest(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Like delete, only the result callback is registered, so this flow emits no Loading
        // state.
        var qnaSetSecretCallback: QnaSetSecretCallback? = QnaSetSecretCallback(this)
        qnaSecretRequest.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            qnaSetSecretCallback
        )
        awaitClose {
            qnaSetSecretCallback = null
        }
    }

    override suspend fun requestQnaSetAsSecret(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<QnaSetSecretResult>> {
        return flow {
            emitAll(callbackFlow { fetchQnaSetSecretRequest(displayMall, params) })
        }.flowOn(Dispatchers.IO)
    }
}
