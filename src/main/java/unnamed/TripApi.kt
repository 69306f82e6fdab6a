/*
 * Declares suspend requests for trip main, corner-item and package data. Each takes a display mall
 * and request parameters and returns a nullable flow of Resource-wrapped results. The interface
 * also restates the cancel and removeTasks members it inherits from TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData

interface TripApi : TaskCanceller {
    override fun cancel(reqCode: String)
    override fun removeTasks()
    suspend fun reqTripActivityMain(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<TripDataListDiData>>?
    suspend fun reqTripCornerItemApi(displayMall: DisplayMall, params: RequestParams2, isScreenTypePackage: Boolean): CollectableFlow<Resource<CornrItemList>>?
    suspend fun reqTripPackageMain(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<TripDataListDiData>>?
}
