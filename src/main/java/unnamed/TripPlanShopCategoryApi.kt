package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList

/**
 * Both the flow and its loaded list may be null.
 */
interface TripPlanShopCategoryApi:TaskRemover{

    override fun removeTask()

    suspend fun reqTripPlanShopCtgList(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<out Resource<TripPlanshopCtgList?>>?
}
