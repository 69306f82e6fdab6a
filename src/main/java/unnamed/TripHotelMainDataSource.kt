/*
 * Fetches trip hotel main data by bridging a callback-based request into a flow. Inside a
 * callbackFlow, result and network callbacks push Resource values into the channel, the request is
 * sent for the mall's site number, and nulls are filtered out. When the collector stops, the
 * callback references are cleared. removeTask delegates to the same request object.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.hotel.data.datastore.ReqTripHotelMain
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import unnamed.BaseApiRequest as SiteRequestParam

class TripHotelMainDataSource : TripDataSource {

    override suspend fun getMainData(
        displayMall: DisplayMall,
        requestParams: RequestParams
    ): Flow<Resource<TripDataListDiData>>? {
        return flow {
            emitAll(callbackFlow<Resource<TripDataListDiData>?> {
                var resultCallback: MainDataResultCallback? = MainDataResultCallback(this)
                var netCallback: MainDataNetCallback? = MainDataNetCallback(this)
                request.send(
                    SiteRequestParam.ViewSiteParam(displayMall.siteNo),
                    requestParams,
                    resultCallback,
                    netCallback
                )
                // Keeps the producer open so that later callbacks can still send; callbackFlow
                // fails if its block completes without awaitClose.
                awaitClose {
                    resultCallback = null
                    netCallback = null
                }
            }.filterNotNull())
        }
    }
    override fun removeTask() {
        request.removeTask()
    }

    /**
     * One request instance is shared by every getMainData call and by removeTask.
     */
    private val request = ReqTripHotelMain()
}
