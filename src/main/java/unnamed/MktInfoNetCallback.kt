/*
 * Turns network lifecycle events into Resource values on a producer scope: loading true at start,
 * loading false at finish, an empty Error on failure, and nothing on success.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class MktInfoNetCallback(private val ps: ProducerScope<Resource<Any>>) : NetCallback<Any> {

    override fun onNetStart() {
        ps.offerSsg(Resource.Loading(true))
    }

    override fun onNetFinish() {
        ps.offerSsg(Resource.Loading(false))
    }

    override fun onNetSuccess(response: Any) {
        // Do nothing
    }

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        ps.offerSsg(Resource.Error(null))
    }
}
