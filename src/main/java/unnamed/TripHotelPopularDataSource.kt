/*
 * Fetches popular hotel data for a display mall as a Flow of Resource values by bridging a
 * callback-based request into callbackFlow. Two callback objects share the flow's producer scope:
 * the network callback reports loading start, loading finish and network errors, while the result
 * callback reports success or error with the response's data. No callback closes the channel, so
 * collection runs until the collector cancels.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.hotel.data.datastore.ReqTripHotelPopular
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMorePopularDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.BaseApiRequest as SiteParam

class TripHotelPopularDataSource : PopularDataSource {
    /**
     * Success and error both forward the response's data, which may be null; a cancelled retry
     * sends an Error with null.
     */
    class PopularResultCallback(
        ch: ProducerScope<Resource<HotelMorePopularDiData?>>,
    ) : RequestCallback.Adapter<ReqTripHotelPopular, GetCommonData<HotelMorePopularDiData>>() {

        private val channel: ProducerScope<Resource<HotelMorePopularDiData?>>

        init {
            this.channel = ch
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqTripHotelPopular,
            response: GetCommonData<HotelMorePopularDiData>?,
        ) {
            channel.offerSsg(Resource.Success(response?.data))
        }

        override fun onResultError(
            request: ReqTripHotelPopular,
            response: GetCommonData<HotelMorePopularDiData>?,
        ): Boolean {
            channel.offerSsg(Resource.Error(response?.data))
            return false
        }

        override fun onRetryCancel() {
            channel.offerSsg(Resource.Error(null))
        }

    }

    class PopularNetCallback(
        ch: ProducerScope<Resource<HotelMorePopularDiData?>>,
    ) : NetCallback<Any> {

        private val channel: ProducerScope<Resource<HotelMorePopularDiData?>>

        init {
            this.channel = ch
        }

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }

        /**
         * Network failures carry no data, only an Error with null.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        /**
         * Emits nothing; only PopularResultCallback sends Success.
         */
        override fun onNetSuccess(response: Any?) {

        }
    }

    /**
     * One request object is shared by every getPopularData call and by removeTask.
     */
    private val popularRequest: ReqTripHotelPopular = ReqTripHotelPopular()

    override suspend fun getPopularData(
        displayMall: DisplayMall,
        requestParam: RequestParams2
    ) = flow<Resource<HotelMorePopularDiData?>> {
        // Each collection starts a new callbackFlow and so sends a new request.
        emitAll(
            callbackFlow {
                requestPopular(displayMall, requestParam)
            }
        )
    }

    private suspend fun ProducerScope<Resource<HotelMorePopularDiData?>>.requestPopular(
        displayMall: DisplayMall,
        requestParam: RequestParams2
    ) {
        var resultCallback: PopularResultCallback? = PopularResultCallback(this)
        var netCallback: PopularNetCallback? = PopularNetCallback(this)
        // Sends with the mall's site number; awaitClose below keeps the producer suspended until
        // the flow is cancelled, without which callbackFlow would fail when this block returns.
        popularRequest.send(SiteParam.ViewSiteParam(displayMall.siteNo), requestParam, resultCallback, netCallback)
        // Release the callbacks once the flow is closed
        awaitClose {
            resultCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        popularRequest.removeTask()
    }
}
