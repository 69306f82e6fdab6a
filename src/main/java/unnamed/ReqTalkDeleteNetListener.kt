/*
 * Maps network lifecycle events to Resource values on the producer: Loading(true) on start,
 * Loading(false) on finish, and Error(null) on a network error. Success sends nothing here.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class ReqTalkDeleteNetListener(private val producerScope: ProducerScope<Resource<GetFrontCommonData<String>>>) :
    NetCallback<Any?> {

    override fun onNetSuccess(response: Any?) {

    }

    /**
     * onNetError
     *
     * @param httpCode HTTP 코드
     * @param response response
     */
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        // The HTTP code and response are not forwarded, so collectors get an error with no body.
        producerScope.offerSsg(Resource.Error(null))
    }

    override fun onNetFinish() {
        producerScope.offerSsg(Resource.Loading(false))
    }

    override fun onNetStart() {
        producerScope.offerSsg(Resource.Loading(true))
    }

}
