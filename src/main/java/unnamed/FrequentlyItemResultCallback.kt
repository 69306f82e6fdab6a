/*
 * Sends request results into the producer channel as Resource values. A success or a result error
 * carries the response's data, which is null when the response is null. A cancelled retry sends an
 * Error with no data.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.frequently.data.datastore.ReqFrequentlyItem
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.channels.ProducerScope
import com.minolio.base.data.datastore.ApiRequest as ReqResultCallback

class FrequentlyItemResultCallback(
    private val producer: ProducerScope<Resource<FrequentlyItemDiData>>
) : ReqResultCallback.RequestCallback<ReqFrequentlyItem, GetFrontCommonData<FrequentlyItemDiData>>() {

    override fun onRetryCancel() {
        producer.offerSsg(Resource.Error(null))
    }

    override fun onResultError(
        request: ReqFrequentlyItem?,
        response: GetFrontCommonData<FrequentlyItemDiData>?
    ): Boolean {
        producer.offerSsg(Resource.Error(_data = response?.data))
        // The error has already been sent when false is returned, and the base RequestCallback
        // decides what false means.
        return false
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqFrequentlyItem?,
        response: GetFrontCommonData<FrequentlyItemDiData>?
    ) {
        producer.offerSsg(Resource.Success(_data = response?.data))
    }
}
