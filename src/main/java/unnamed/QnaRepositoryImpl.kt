/*
 * Exposes QnA load, delete and set-secret requests as flows by forwarding each call to the
 * injected QnaRequestService; both cancel paths just call the service's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.RequestParams as QnaRequestParams

class QnaRepositoryImpl(private val qnaDataSource: QnaRequestService) : QnaRequestApi {

    /**
     * apiType is ignored, so every cancel does the same as removeTasks.
     */
    override fun cancel(apiType: String) {
        qnaDataSource.removeTask()
    }

    override fun removeTasks() {
        qnaDataSource.removeTask()
    }

    /**
     * Wrapping in flow defers the service call until collection; a null result from the service
     * gives an empty flow that completes without emitting.
     */
    override suspend fun requestQnAData(mall: DisplayMall, requestParams: QnaRequestParams): Flow<Resource<RQData>> = flow {
        qnaDataSource.requestQnAData(mall, requestParams)?.let { emitAll(it) }
    }

    override suspend fun requestQnaDelete(mall: DisplayMall, requestParams: QnaRequestParams): Flow<Resource<QnaDeleteResult>> = flow{
        qnaDataSource.requestQnaDelete(mall, requestParams)?.let { emitAll(it) }
    }

    override suspend fun requestQnaSetAsSecret(mall: DisplayMall, requestParams: QnaRequestParams): Flow<Resource<QnaSetSecretResult>> = flow{
        qnaDataSource.requestQnaSetAsSecret(mall, requestParams)?.let { emitAll(it) }
    }
}
