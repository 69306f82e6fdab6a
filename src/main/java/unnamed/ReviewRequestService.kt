/*
 * Contract for product review requests: photo review, review and filtered review data. Each is a
 * suspend call returning a nullable flow of UI state, alongside key-based cancel and removeTasks
 * from TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import unnamed.Resource as UIState

interface ReviewRequestService : TaskCanceller {
    override fun cancel(key: String)
    override fun removeTasks()

    suspend fun requestPhotoReviewData(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<UIState<ImgReviewBaseData>>?
    suspend fun requestReviewData(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<UIState<RQData>>?
    suspend fun requestReviewFilterData(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<UIState<RQData>>?
}
