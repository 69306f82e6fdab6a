/*
 * Declares the trip data requests. Each suspend call takes a display mall and request parameters,
 * and returns a Flow of Resource-wrapped results. It also extends TaskRemover, so implementers
 * must provide removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData

import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult
import unnamed.TaskRemover as CancellableTask

interface TripApi2 : CancellableTask {

    suspend fun reqTripFlightMain(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<TripDataListDiData>>

    /**
     * Unlike reqTripFlightMain, this call and the special-shop call take the endpoint as a
     * caller-supplied apiUrl.
     */
    suspend fun reqTripCornerItemApi(
        displayMall: DisplayMall,
        apiUrl: String,
        params: RequestParams,
    ): Flow<ApiResult<CornrItemList>>

    suspend fun reqTripSpecialShopMoreApi(
        displayMall: DisplayMall,
        apiUrl: String,
        params: RequestParams,
    ): Flow<ApiResult<TripSpecialPlanShopMoreDiData>>

    /**
     * Re-declared here from TaskRemover without a body.
     */
    override fun removeTask()
}
