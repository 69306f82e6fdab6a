/*
 * Forwards plan shop category and shop list requests to two data sources unchanged and routes
 * cancellation to one or both of them by API type.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import kotlinx.coroutines.flow.Flow

class TripPlanShopRepository(
    val tripPlanShopCategoryDataSource: TripPlanShopCategoryApi,
    val tripPlanShopShopListDataSource: TripPlanShopApi
) : TripPlanShopDataSource {

    override suspend fun reqTripPlanShopCtgList(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<TripPlanshopCtgList>> =
        tripPlanShopCategoryDataSource.reqTripPlanShopCtgList(displayMall, params)

    override suspend fun reqTripPlanShopList(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<TripPlanShopList>> =
        tripPlanShopShopListDataSource.reqTripPlanShopList(displayMall, params)

    override fun cancel(apiType: String) {
        // Only "CTG_LIST" and "SHOP_LIST" cancel anything; any other apiType does nothing.
        when (apiType) {
            "CTG_LIST" -> tripPlanShopCategoryDataSource.removeTask()
            "SHOP_LIST" -> tripPlanShopShopListDataSource.removeTask()
        }
    }

    /**
     * Cancels both sources whether or not either has a request running.
     */
    override fun removeTasks() {
        tripPlanShopCategoryDataSource.removeTask()
        tripPlanShopShopListDataSource.removeTask()
    }
}
