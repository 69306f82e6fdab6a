/*
 * Declares the requests for the trip popular screen: the main data list, and corner items for the
 * current tab. Each returns a collectable flow of Resource. removeTask comes from TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

/**
 * The corner item request also takes the current tab id.
 */
interface TripPopularService : TaskRemover {
    override fun removeTask()
    suspend fun reqTripPopularMain(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<TripDataListDiData>>
    suspend fun reqTripPopularCornerItem(
        displayMall: DisplayMall,
        params: RequestParams2,
        currTabId: String
    ): CollectableFlow<Resource<TripTabCornr>>
}
