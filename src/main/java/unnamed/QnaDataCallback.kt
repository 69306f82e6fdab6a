/*
 * Relays the outcome of a QnA data request into a coroutine producer channel as Resource values. A
 * success wraps the response data and an error wraps any data that came back. A retry cancellation
 * sends an error with no data, so the collector still gets a result.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.RqItemQa
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class QnaDataCallback(
    private val producer: ProducerScope<ApiResult<RQData>>
) : ApiCallback.ApiRequestCallback<RqItemQa, GetCommonData<RQData>>() {
    override fun onResultSuccess(bCacheData: Boolean, request: RqItemQa, commonData: GetCommonData<RQData>?) {
        ChannelUtil.offerSsg(producer, ApiResult.Success<RQData>(commonData?.data))
    }

    override fun onResultError(
        request: RqItemQa,
        response: GetCommonData<RQData>?
    ): Boolean {
        ChannelUtil.offerSsg(producer, ApiResult.Error<RQData>(response?.data))
        return false
    }

    override fun onRetryCancel() {
        // The error is offered before the base class's own retry-cancel handling runs.
        ChannelUtil.offerSsg(producer, ApiResult.Error<RQData>(null))
        super.onRetryCancel()
    }

}
