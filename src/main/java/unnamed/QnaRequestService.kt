/*
 * Contract for product Q&A requests: loading data, deleting an entry and marking one secret. Each
 * is a suspend call taking a display mall and request parameters and returning a nullable flow of
 * UI state, alongside removeTask from TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import unnamed.Resource as UIState

interface QnaRequestService : TaskRemover {
    override fun removeTask()

    suspend fun requestQnAData(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<UIState<RQData>>?
    suspend fun requestQnaDelete(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<UIState<QnaDeleteResult>>?
    suspend fun requestQnaSetAsSecret(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<UIState<QnaSetSecretResult>>?
}
