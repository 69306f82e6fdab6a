/*
 * Passes each trip request straight to the TripApi2 data source with the same arguments and
 * returns its result. Both removeTasks and cancel call removeTask on the source, and apiType is
 * not used.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData

class TripDataRepository(private val dataSource: TripApi2) : TripRequestApi {

    /**
     * The return types are inferred from the matching data source calls.
     */
    override suspend fun reqTripFlightMain(displayMall: DisplayMall, params: RequestParams2) =  dataSource.reqTripFlightMain(displayMall, params)

    override suspend fun reqTripCornerItemApi(displayMall: DisplayMall, apiUrl: String, params: RequestParams2) =  dataSource.reqTripCornerItemApi(displayMall, apiUrl, params)

    override suspend fun reqTripSpecialShopMoreApi(displayMall: DisplayMall, apiUrl: String, params: RequestParams2) =  dataSource.reqTripSpecialShopMoreApi(displayMall, apiUrl, params)

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }
}
