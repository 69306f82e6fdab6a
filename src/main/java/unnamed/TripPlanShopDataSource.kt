/*
 * Contract for loading the trip plan shop category list and shop list as Flows of Resource results
 * from a display mall and request params. Cancel-by-tag and task removal come from TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

interface TripPlanShopDataSource : TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun reqTripPlanShopCtgList(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<TripPlanshopCtgList>>
    
    suspend fun reqTripPlanShopList(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<TripPlanShopList>>
}
