/*
 * Delivers the outcome of the review filter lookup to the producer channel as ApiResult values.
 * Server errors keep response?.data, so the collector can still read the error payload.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqReviewFilter
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult
import unnamed.ApiCallback.ApiRequestCallback

/**
 * 한줄평 필터 조회
 */
internal class ReviewFilterCallback(
    private val scope: ProducerScope<ApiResult<RQData>>
) : ApiRequestCallback<ReqReviewFilter, GetCommonData<RQData>>() {

    override fun onRetryCancel() {
        // Sends Error(null) and does not invoke the base onRetryCancel.
        scope.offerSsg(ApiResult.Error(null))
    }

    override fun onResultError(
        request: ReqReviewFilter?,
        response: GetCommonData<RQData>?
    ): Boolean {
        scope.offerSsg(ApiResult.Error(response?.data))
        // The error is offered first, then the base class decides the returned flag.
        return super.onResultError(request, response)
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqReviewFilter?,
        response: GetCommonData<RQData>?,
    ) {
        scope.offerSsg(ApiResult.Success(response?.data))
    }
}
