/*
 * Repository that passes both trip popular requests straight to its data source and returns the
 * data source's flows unchanged. cancel ignores apiType and, like removeTasks, calls removeTask on
 * the data source.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.flow.Flow

class TripPopularRepository(val dataSource: TripPopularService) : TripRepository{
    override suspend fun reqTripPopularCornerItem(
        displayMall: DisplayMall,
        params: RequestParams2,
        currTabId: String
    ): Flow<Resource<TripTabCornr>> = dataSource.reqTripPopularCornerItem(displayMall, params, currTabId)

    override suspend fun reqTripPopularMain(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<TripDataListDiData>> = dataSource.reqTripPopularMain(displayMall, params)

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override fun cancel(apiType: String) {
        removeTasks()
    }
}
