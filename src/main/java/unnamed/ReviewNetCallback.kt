/*
 * Reports the network lifecycle of the review request to the producer channel: Loading(true) when
 * the call starts and Error(null) on any network error, whatever httpCode and response hold.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.NetCallback.NetCallbackAdapter as ErrorHandler

internal class ReviewNetCallback(private val scope: ProducerScope<ApiResult<RQData>>) : ErrorHandler<Any>() {
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        scope.offerSsg(ApiResult.Error(null))
    }

    override fun onNetStart() {
        scope.offerSsg(ApiResult.Loading(true))
    }
}
