/*
 * Turns the callback-based ReqTripHotelMore request into a Flow of Resource states. Each
 * collection of getMoreData sends a new request inside a callbackFlow. Two listeners push loading,
 * success and error states into that channel. A single request instance is shared by all calls,
 * and removeTask delegates to it.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.hotel.data.datastore.ReqTripHotelMore
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMoreDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.BaseApiRequest as BaseHttpApiRequest

class TripHotelMoreDataSource: HotelMoreDataSource{
    private val request = ReqTripHotelMore()

    /**
     * The outer flow builder is cold, so nothing is sent until the flow is collected, and each
     * collection sends again.
     */
    override suspend fun getMoreData(siteMall: DisplayMall, dataParam: RequestParams): Flow<Resource<HotelMoreDiData>> = flow {
        emitAll(callbackFlow {
            // These are nullable vars so awaitClose can drop the references when the channel
            // closes.
            var listener: MoreDataCallback? = MoreDataCallback(this)
            var netListener: MoreDataNetListener? = MoreDataNetListener(this)

            request.send(
                BaseHttpApiRequest.ViewSiteParam(siteMall.siteNo),
                dataParam,
                listener,
                netListener
            )

            // Suspends until the channel closes or the collector cancels, keeping the listeners
            // attached meanwhile.
            awaitClose {
                listener = null
                netListener = null
            }
        })
    }
    override fun removeTask() {
        request.removeTask()
    }

    private class MoreDataCallback(
        private val producerScope: ProducerScope<Resource<HotelMoreDiData>>
    ) : RequestCallback.Adapter<ReqTripHotelMore?, GetCommonData<HotelMoreDiData>?>() {
        override fun onResultSuccess(bCacheData: Boolean, request: ReqTripHotelMore?, response: GetCommonData<HotelMoreDiData>?) {
            producerScope.offerSsg(Resource.Success(response?.data))
        }

        override fun onResultError(request: ReqTripHotelMore?, response: GetCommonData<HotelMoreDiData>?): Boolean {
            producerScope.offerSsg(Resource.Error(response?.data))
            return false
        }

        /**
         * A cancelled retry is reported as an Error with no data.
         */
        override fun onRetryCancel() {
            producerScope.offerSsg(Resource.Error(null))
        }

    }

    private class MoreDataNetListener(
        private val producerScope: ProducerScope<Resource<HotelMoreDiData>>
    ) : NetCallback<Any?> {
        override fun onNetStart() {
            producerScope.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            producerScope.offerSsg(Resource.Loading(false))
        }

        /**
         * Network errors are reported without a payload; the HTTP code and response are not passed
         * on.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            producerScope.offerSsg(Resource.Error(null))
        }

        /**
         * Success is emitted only from MoreDataCallback.onResultSuccess, so this hook adds
         * nothing.
         */
        override fun onNetSuccess(response: Any?) {
        }
    }
}
