/*
 * Reports network-level events for the QnA fetch into its producer channel. Request start becomes
 * Loading(true), and any network error becomes an Error with no data; the HTTP code and response
 * are dropped.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

class QnaNetCallback(
    private val producer: ProducerScope<ApiResult<RQData>>
) : NetCallback.NetCallbackAdapter<Any>() {
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        ChannelUtil.offerSsg(producer, ApiResult.Error<RQData>(null))
    }

    override fun onNetStart() {
        ChannelUtil.offerSsg(producer, ApiResult.Loading<RQData>(true))
    }
}
