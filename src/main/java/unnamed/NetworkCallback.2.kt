package unnamed

import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class NetworkCallback(
    private val producerScope: ProducerScope<ApiResult<FilterDetailDiData?>>
) : NetCallback<Any?> {
    /**
     * httpCode and response are dropped; collectors only see Error(null).
     */
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        producerScope.offerSsg(ApiResult.Error(null))
    }

    override fun onNetFinish() {
        producerScope.offerSsg(ApiResult.Loading(false))
    }

    /**
     * Loading(true) here and Loading(false) in onNetFinish bracket the request.
     */
    override fun onNetStart() {
        producerScope.offerSsg(ApiResult.Loading(true))
    }

    /**
     * Only BrandFilterCallback emits Success.
     */
    override fun onNetSuccess(response: Any?) {
        // lets not implement logic here
    }
}
