/*
 * Turns callback-based QnA requests into cold coroutine Flows for the first page, further pages,
 * deleting an entry and marking one secret. Each request method wraps a callbackFlow, run on
 * Dispatchers.IO, whose block sends a lazily created request object with a callback that holds the
 * flow's channel. The callback pushes results into that channel while the block suspends in
 * awaitClose until the collector cancels or the channel closes. The four request objects are
 * shared by every call on one instance, and removeTask forwards to all of them.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqQnaDelRes
import com.minolio.feature.product.detail.data.datastore.ReqQnaSetSecret
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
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
import unnamed.BaseApiRequest.MallRequestParams

/**
 * QnA / QnA 더보기 / 삭제 / 비밀글 설정 데이터 소스.
 */
class FullCaseQnADataSource(isDeal: Boolean = false) : QnaRequestService {

    /**
     * Each request object is built on first use and reused by every later call; isDeal, fixed at
     * construction, picks the API key for the two listing requests.
     */
    private val qnaRequest = lazy { createQnaRequest(isDeal) }
    private val qnaMoreRequest = lazy { createQnaMoreRequest(isDeal) }
    private val deleteRequest = lazy { createDeleteRequest() }
    private val setSecretRequest = lazy { createSetSecretRequest() }

    fun getQnaRequest(): ReqCdnProdFullCase = qnaRequest.value
    fun getQnaMoreRequest(): ReqCdnProdFullCase = qnaMoreRequest.value
    private fun getDeleteRequest(): ReqQnaDelRes = deleteRequest.value
    private fun getSetSecretRequest(): ReqQnaSetSecret = setSecretRequest.value

    companion object {
        /**
         * The two listing requests differ only in the collection key passed to getApiKey alongside
         * isDeal.
         */
        private fun createQnaRequest(isDeal: Boolean): ReqCdnProdFullCase =
            ReqCdnProdFullCase(getApiKey(CollectionType.QnA.key, isDeal))

        private fun createQnaMoreRequest(isDeal: Boolean): ReqCdnProdFullCase =
            ReqCdnProdFullCase(getApiKey(CollectionType.QnAMore.key, isDeal))

        private fun createDeleteRequest(): ReqQnaDelRes = ReqQnaDelRes()

        private fun createSetSecretRequest(): ReqQnaSetSecret = ReqQnaSetSecret()
    }

    private suspend fun fetchQnaData(
        channel: ProducerScope<ApiResult<RQData>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Declared as nullable vars so that awaitClose can drop this function's references to the
        // callbacks once collection ends.
        var pageCallback: QnaPageCallback? = QnaPageCallback(params, channel)
        var netCallback: QnaNetCallback? = QnaNetCallback(channel)

        // Only the exact string "1" selects the first-page request; "2", any other value or a
        // missing page parameter goes through the QnAMore request, so page "3" loads via QnAMore.
        val request = if (params.getString("page") == "1") getQnaRequest() else getQnaMoreRequest()

        request.send(
            MallRequestParams(displayMall.siteNo),
            params,
            pageCallback,
            netCallback
        )

        // 채널이 닫히면 콜백 참조를 해제한다.
        channel.awaitClose {
            pageCallback = null
            netCallback = null
        }
    }

    private suspend fun fetchQnaDelete(
        channel: ProducerScope<ApiResult<QnaDeleteResult>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var deleteCallback: QnaDeleteCallback? = QnaDeleteCallback(channel)

        getDeleteRequest().send(
            MallRequestParams(displayMall.siteNo),
            params,
            deleteCallback
        )

        // Suspends until the flow is cancelled or closed; a callbackFlow block that returns
        // without awaitClose fails with IllegalStateException, so the callback's result could not
        // be collected.
        channel.awaitClose { deleteCallback = null }
    }

    private suspend fun fetchQnaSetSecret(
        channel: ProducerScope<ApiResult<QnaSetSecretResult>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var setSecretCallback: QnaSetSecretCallback? = QnaSetSecretCallback(channel)

        getSetSecretRequest().send(
            MallRequestParams(displayMall.siteNo),
            params,
            setSecretCallback
        )

        channel.awaitClose { setSecretCallback = null }
    }

    /**
     * Calling the getters here forces creation of any request not yet used, so all four objects
     * exist after this call.
     */
    override fun removeTask() {
        getQnaRequest().removeTask()
        getQnaMoreRequest().removeTask()
        getDeleteRequest().removeTask()
        getSetSecretRequest().removeTask()
    }

    override suspend fun requestQnAData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<RQData>> {
        // The outer flow with flowOn moves the callbackFlow block, and with it the send call, onto
        // Dispatchers.IO; nothing is sent until the returned Flow is collected, and each new
        // collection sends again.
        return flow {
            emitAll(callbackFlow {
                fetchQnaData(this, displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun requestQnaDelete(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<QnaDeleteResult>> {
        return flow {
            emitAll(callbackFlow {
                fetchQnaDelete(this, displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun requestQnaSetAsSecret(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<QnaSetSecretResult>> {
        return flow {
            emitAll(callbackFlow {
                fetchQnaSetSecret(this, displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }
}
