/*
 * Turns the repurchase best API result callbacks into Resource values offered to the producer
 * channel. Success and result errors both carry response?.data, and a cancelled retry reports
 * Error(null).
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.frequently.data.datastore.ReqFrequentlyRepurchaseBest
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

internal class BestDiRequestCallback(private val sendChannel: ProducerScope<ApiResult<FrequentlyBestDiData>>)
    : ApiCallback.ApiRequestCallback<ReqFrequentlyRepurchaseBest, GetFrontCommonData<FrequentlyBestDiData?>>() {
    override fun onRetryCancel() {
        sendChannel.offerSsg(ApiResult.Error(null))
    }

    override fun onResultError(request: ReqFrequentlyRepurchaseBest?, response: GetFrontCommonData<FrequentlyBestDiData?>?): Boolean {
        sendChannel.offerSsg(ApiResult.Error(response?.data))
        return false
    }

    override fun onResultSuccess(cache: Boolean, request: ReqFrequentlyRepurchaseBest?, response: GetFrontCommonData<FrequentlyBestDiData?>?) {
        // Success can hold null data when the response or its data is null, so consumers must
        // handle a null payload even on success.
        sendChannel.offerSsg(ApiResult.Success(response?.data))
    }
}
