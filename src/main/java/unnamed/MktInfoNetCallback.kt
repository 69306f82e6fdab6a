package unnamed

import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class MktInfoNetCallback(private val ps: ProducerScope<Resource<Any>>) : NetCallback<Any> {

    /**
     * Loading(true) and Loading(false) bracket each network call; onNetSuccess emits nothing
     * because Success comes from MktInfoRequestCallback.
     */
    override fun onNetStart() {
        offerSsg(ps, Resource.Loading(true))
    }

    override fun onNetFinish() {
        offerSsg(ps, Resource.Loading(false))
    }

    override fun onNetSuccess(response: Any) {
        // Do nothing
    }

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        offerSsg(ps, Resource.Error(null))
    }
}
