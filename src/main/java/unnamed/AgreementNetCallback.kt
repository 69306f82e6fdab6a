/*
 * Forwards the location agreement request's network lifecycle into a flow's producer scope: start
 * and finish become Loading(true/false), and a transport error becomes Error(null).
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

internal class AgreementNetCallback(
    private val scope: ProducerScope<Resource<GetFrontCommonData<Any>>>
) : NetCallback<Any> {
    override fun onNetStart() {
        scope.offerSsg(Resource.Loading(true))
    }

    override fun onNetFinish() {
        scope.offerSsg(Resource.Loading(false))
    }

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        scope.offerSsg(Resource.Error(null))
    }

    override fun onNetSuccess(response: Any?) {}
}
