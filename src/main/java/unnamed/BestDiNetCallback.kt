/*
 * Forwards a request's network lifecycle into a producer channel as Resource values. Start and
 * finish become Loading(true) and Loading(false), and a network error becomes Error(null). Success
 * sends nothing here, because BestDiRequestCallback emits the data.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

internal class BestDiNetCallback(private val sendChannel: ProducerScope<ApiResult<FrequentlyBestDiData>>): NetCallback<Any?> {
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        sendChannel.offerSsg(ApiResult.Error(null))
    }

    override fun onNetFinish() {
        sendChannel.offerSsg(ApiResult.Loading(false))
    }

    override fun onNetStart() {
        sendChannel.offerSsg(ApiResult.Loading(true))
    }

    override fun onNetSuccess(response: Any?) {
        // DO Nothing
    }
}
