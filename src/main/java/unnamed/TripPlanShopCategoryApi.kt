package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList

/**
 * Category list of the trip plan shop; the loaded data of a Resource may be null.
 */
interface TripPlanShopCategoryApi:TaskRemover{

    override fun removeTask()

    suspend fun reqTripPlanShopCtgList(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<TripPlanshopCtgList>>
}
