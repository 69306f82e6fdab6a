package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class QnaNetCallback(
    private val channel: ProducerScope<ApiResult<RQData>>
) : ErrorHandler<Any>() {

    /**
     * Every network error, whatever its HTTP code, sends an error with no data.
     */
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        channel.offerSsg(ApiResult.Error(null))
    }

    /**
     * Loading(true) is sent when the call starts, before any result.
     */
    override fun onNetStart() {
        channel.offerSsg(ApiResult.Loading(true))
    }
}
