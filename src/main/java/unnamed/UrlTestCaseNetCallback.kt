/*
 * Reports network lifecycle into the producer scope shared with ResultCallback: Loading(true) at
 * start, Loading(false) at finish, and an Error without data on any HTTP error.
 */
package unnamed

import com.admin.feature.urltest.data.entity.UrlTestCaseDiData

import kotlinx.coroutines.channels.ProducerScope

import retrofit2.Response
import unnamed.Resource as ApiResult

class UrlTestCaseNetCallback(private val producerScope: ProducerScope<ApiResult<UrlTestCaseDiData>>) :
    NetCallback<Any> {
    override fun onNetStart() {
        ChannelUtil.offerSsg(
            producerScope,
            ApiResult.Loading(
                true
            )
        )
    }

    override fun onNetFinish() {
        ChannelUtil.offerSsg(
            producerScope,
            ApiResult.Loading(false)
        )
    }

    /**
     * Emits nothing; in this flow, Success values come only from ResultCallback.
     */
    override fun onNetSuccess(response: Any?) {
    }

    override fun onNetError(
        httpCode: Int,
        response: Response<*>?
    ) {
        ChannelUtil.offerSsg(
            producerScope,
            ApiResult.Error(null)
        )
    }
}
