/*
 * Declares the Q&A requests for a display mall; each takes request params and returns a Flow of
 * Resource results, with task cancellation inherited from TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import kotlinx.coroutines.flow.Flow

interface QnaRequestApi : TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun requestQnAData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<RQData>>

    /**
     * Delete and set-as-secret use the same mall-plus-params shape as the data request.
     */
    suspend fun requestQnaDelete(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<QnaDeleteResult>>

    suspend fun requestQnaSetAsSecret(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<QnaSetSecretResult>>
}
