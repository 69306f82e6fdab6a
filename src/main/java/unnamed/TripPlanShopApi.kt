/*
 * Declares the trip plan-shop list request, which returns its result as a flow of resources, plus
 * the task removal required by TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList
import kotlinx.coroutines.flow.Flow

interface TripPlanShopApi : TaskRemover {
    override fun removeTask()

    //여행 기획전 리스트 조회
    suspend fun reqTripPlanShopList(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<TripPlanShopList>>
}
