/*
 * Turns network lifecycle events into Resource values on the producer channel: Loading(true) on
 * start, Loading(false) on finish, and an Error with no data on a network error.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class FrequentlyItemNetCallback(
    private val producer: ProducerScope<Resource<FrequentlyItemDiData>>
) : NetCallback<Any> {

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        producer.offerSsg(Resource.Error(null))
    }

    override fun onNetFinish() {
        producer.offerSsg(Resource.Loading(false))
    }

    override fun onNetStart() {
        producer.offerSsg(Resource.Loading(true))
    }

    override fun onNetSuccess(response: Any?) {}
}
