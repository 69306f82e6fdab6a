/*
 * Declares the page's data calls as suspend functions that return Flows of Resource, which callers
 * such as TripPopularMainWorker map to UI states. The task-cancelling members come from
 * TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.flow.Flow

/**
 * Popular trip page: main data and the corner items of a tab.
 */
interface TripRepository : TaskCanceller {
    suspend fun reqTripPopularCornerItem(displayMall: DisplayMall, params: RequestParams2, currTabId: String): Flow<Resource<TripTabCornr>>

    suspend fun reqTripPopularMain(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<TripDataListDiData>>

    override fun removeTasks()

    override fun cancel(apiType: String)
}
