/*
 * Turns the outcome of an item-view request into Resource values on the producer that
 * ItemViewNetCallback also feeds, so one collector gets loading, success and error states from a
 * single stream.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqItemViewNew
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.channels.ProducerScope

// 데이터 수신 콜백
class ItemViewResultCallback(private val producer: ProducerScope<Resource<PDInfo>>) :
    RequestCallback<ReqItemViewNew, GetCommonData<PDInfo>> {

    /**
     * A cancelled retry ends as an Error with no data.
     */
    override fun onRetryCancel() {
        producer.offerSsg(Resource.Error(null))
    }

    override fun onResultError(
        request: ReqItemViewNew?,
        response: GetCommonData<PDInfo>?
    ): Boolean {
        // The Error keeps any payload the error response held, or null when the response or its
        // data is missing.
        producer.offerSsg(Resource.Error(response?.data))
        return false
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqItemViewNew?,
        response: GetCommonData<PDInfo>?
    ) {
        producer.offerSsg(Resource.Success(response?.data))
    }
}
