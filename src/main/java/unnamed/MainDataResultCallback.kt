/*
 * Turns request outcomes into Resource values sent to the producer scope. Success carries the
 * response data, and a result error carries whatever data the response had. Cancelling a retry
 * sends an Error with no data.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.hotel.data.datastore.ReqTripHotelMain
import kotlinx.coroutines.channels.ProducerScope
import com.minolio.base.data.datastore.ApiRequest as RequestResultListener

internal class MainDataResultCallback(private val pScope: ProducerScope<Resource<TripDataListDiData>?>) :
    RequestResultListener.RequestCallback<ReqTripHotelMain, GetCommonData<TripDataListDiData>?>() {

    override fun onRetryCancel() {
        pScope.offerSsg(Resource.Error(null))
    }

    override fun onResultError(
        request: ReqTripHotelMain,
        response: GetCommonData<TripDataListDiData>?
    ): Boolean {
        pScope.offerSsg(Resource.Error(response?.data))
        // Every error response returns false to the request after the Error has been sent.
        return false
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqTripHotelMain,
        response: GetCommonData<TripDataListDiData>?
    ) {
        pScope.offerSsg(Resource.Success(response?.data))
    }
}
