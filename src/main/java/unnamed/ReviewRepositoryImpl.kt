/*
 * Passes each review request straight to the data source and wraps the returned flow in a new cold
 * flow, so the data-source call runs only once the result is collected. The request and parameter
 * objects are handed on unchanged, and both cancellation methods clear tasks the same way.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ReviewRepositoryImpl(
    private val reviewDataSource: ReviewDataSource,
) : ReviewRequestService {

    override suspend fun requestPhotoReviewData(
        infosys: DisplayMall,
        reqReviewList: RequestParams,
    ): Flow<Resource<ImgReviewBaseData>> {
        // Each collection calls the data source again, so collecting this flow twice issues two
        // requests.
        return flow { emitAll(reviewDataSource.requestPhotoReviewData(infosys, reqReviewList)) }
    }

    override suspend fun requestReviewData(
        infosys: DisplayMall,
        reqReviewList: RequestParams,
    ): Flow<Resource<RQData>> {
        return flow { emitAll(reviewDataSource.requestReviewData(infosys, reqReviewList)) }
    }

    override suspend fun requestReviewFilterData(
        infosys: DisplayMall,
        reqReviewList: RequestParams,
    ): Flow<Resource<RQData>> {
        return flow { emitAll(reviewDataSource.requestReviewFilterData(infosys, reqReviewList)) }
    }

    /**
     * apiType is ignored; this removes tasks exactly as removeTasks does.
     */
    override fun cancel(apiType: String) {
        reviewDataSource.removeTask()
    }

    override fun removeTasks() {
        reviewDataSource.removeTask()
    }
}
