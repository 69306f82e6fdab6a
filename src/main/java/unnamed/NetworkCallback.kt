/*
 * Reports a request's network lifecycle into a producer channel: start and finish wrap the request
 * in Loading(true) and Loading(false), and a network error becomes an Error without data.
 */
package unnamed

import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

class NetworkCallback(
    private val ccfCoroutineScope: ProducerScope<ApiResult<AutoSearchEngineDiData>>,
) : NetCallback<Any> {
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        ccfCoroutineScope.offerSsg(ApiResult.Error(null))
    }

    override fun onNetFinish() {
        ccfCoroutineScope.offerSsg(ApiResult.Loading(false))
        // Closing here ends the collector's flow and triggers its awaitClose block; Loading(false)
        // is offered first so it goes out before the close.
        ccfCoroutineScope.close()
    }

    override fun onNetStart() {
        ccfCoroutineScope.offerSsg(ApiResult.Loading(true))
    }

    override fun onNetSuccess(response: Any?) {}
}
