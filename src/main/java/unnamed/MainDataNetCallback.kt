/*
 * Relays network lifecycle events into the producer scope. Start and finish become Loading true
 * and false, and any network error becomes an Error without data.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

internal class MainDataNetCallback(private val pScope: ProducerScope<Resource<TripDataListDiData>?>) :
    NetCallback<Any?> {

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        pScope.offerSsg(Resource.Error(null))
    }

    override fun onNetFinish() {
        pScope.offerSsg(Resource.Loading(false))
    }

    override fun onNetStart() {
        pScope.offerSsg(Resource.Loading(true))
    }

    /**
     * Emits nothing; Success values come from MainDataResultCallback.
     */
    override fun onNetSuccess(response: Any?) {}
}
