/*
 * Turns network lifecycle events of an item request into Resource states for the flow producer:
 * start and finish toggle Loading, and a network error emits Error without data.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

// 네트워크 상태 콜백
class ItemViewNetCallback(private val producer: ProducerScope<Resource<PDInfo>>) :
    NetCallback<Any> {

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        producer.offerSsg(Resource.Error(null))
    }

    override fun onNetFinish() {
        producer.offerSsg(Resource.Loading(false))
    }

    override fun onNetStart() {
        producer.offerSsg(Resource.Loading(true))
    }

    /**
     * Left empty because product data reaches the same producer through ItemViewResultCallback,
     * which is sent with the same request.
     */
    override fun onNetSuccess(response: Any?) {
    }
}
