/*
 * Turns three callback-based review requests into Flows of ApiResult values. Each request method
 * wraps a callbackFlow in flow { emitAll } and moves it to Dispatchers.IO. Inside, a collect
 * extension builds callbacks bound to the channel, sends the request with the mall's siteNo and
 * the caller's params, then suspends in awaitClose until the channel closes. The request objects
 * are created lazily once per instance and shared by every call, and removeTask acts on all three.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqImgReviewAll
import com.minolio.feature.product.detail.data.datastore.ReqReviewFilter
import com.minolio.feature.product.detail.data.datastore.RqItemCm
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult

class RemoteReviewDataSource : ReviewDataSource {

    /**
     * Created on first use and reused for every later requestReviewData call on this instance.
     */
    private val reviewRequest by lazy { createReviewRequest() }

    private val imgReviewRequest by lazy { createImgReviewRequest() }

    private val reviewFilterRequest by lazy { createReviewFilterRequest() }

    /**
     * Reading each lazy property here first creates any request that was not built yet, so
     * removeTask is called on all three.
     */
    override fun removeTask() {
        reviewRequest.removeTask()
        imgReviewRequest.removeTask()
        reviewFilterRequest.removeTask()
    }

    /**
     * Each collection starts a new callbackFlow and so sends a new request; the producer stays
     * suspended in awaitClose until the channel is closed or the collector cancels.
     */
    override suspend fun requestPhotoReviewData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<ImgReviewBaseData>> = flow {
        // emitAll inside flow { } runs a fresh callbackFlow for each collector, and
        // flowOn(Dispatchers.IO) runs the send call off the collector's dispatcher.
        emitAll(callbackFlow {
            collectPhotoReviews(displayMall, params)
        })
    }.flowOn(Dispatchers.IO)

    override suspend fun requestReviewData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<RQData>> = flow {
        emitAll(callbackFlow {
            collectReviews(displayMall, params)
        })
    }.flowOn(Dispatchers.IO)

    override suspend fun requestReviewFilterData(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<RQData>> = flow {
        emitAll(callbackFlow {
            collectReviewFilters(displayMall, params)
        })
    }.flowOn(Dispatchers.IO)

    private fun createImgReviewRequest() = ReqImgReviewAll()

    private fun createReviewRequest() = RqItemCm()

    private fun createReviewFilterRequest() = ReqReviewFilter()

    private suspend fun ProducerScope<ApiResult<RQData>>.collectReviews(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Both callbacks capture this ProducerScope: ReviewCallback emits Success or Error
        // results, and ReviewNetCallback emits Loading(true) on start and Error(null) on a network
        // error.
        var successCb: ReviewCallback? = ReviewCallback(this)
        var errorCb: ReviewNetCallback? = ReviewNetCallback(this)
        reviewRequest.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            false,
            successCb,
            errorCb
        )
        // Drop the callback references once the channel is closed
        awaitClose {
            successCb = null
            errorCb = null
        }
    }

    private suspend fun ProducerScope<ApiResult<ImgReviewBaseData>>.collectPhotoReviews(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Only one callback is passed here, so this flow emits only what PhotoReviewCallback
        // sends.
        var req: PhotoReviewCallback? = PhotoReviewCallback(this)
        imgReviewRequest.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            false,
            req
        )
        // Drop the callback reference once the channel is closed
        awaitClose { req = null }
    }

    private suspend fun ProducerScope<ApiResult<RQData>>.collectReviewFilters(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Same pattern as collectReviews, but against reviewFilterRequest and with the
        // filter-specific callbacks.
        var successCb: ReviewFilterCallback? = ReviewFilterCallback(this)
        var errorCb: ReviewFilterNetCallback? = ReviewFilterNetCallback(this)
        reviewFilterRequest.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            false,
            successCb,
            errorCb
        )
        // Drop the callback references once the channel is closed
        awaitClose {
            successCb = null
            errorCb = null
        }
    }
}
