/*
 * Maps each outcome of the review request onto the producer channel. Success and server error both
 * carry response?.data, and a cancelled retry sends Error(null).
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.RqItemCm
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult
import unnamed.ApiCallback.ApiRequestCallback

internal class ReviewCallback(
    private val scope: ProducerScope<ApiResult<RQData>>
) : ApiRequestCallback<RqItemCm, GetCommonData<RQData>>()  {

    override fun onRetryCancel() {
        // Error(null) is offered before the base handler runs, so the channel gets the failure
        // first.
        scope.offerSsg(ApiResult.Error(null))
        super.onRetryCancel()
    }

    override fun onResultError(
        request: RqItemCm?,
        response: GetCommonData<RQData>?,
    ): Boolean {
        scope.offerSsg(ApiResult.Error(response?.data))
        // Returns false directly rather than the base class result.
        return false
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: RqItemCm?,
        response: GetCommonData<RQData>?,
    ) {
        scope.offerSsg(ApiResult.Success(response?.data))
    }
}
