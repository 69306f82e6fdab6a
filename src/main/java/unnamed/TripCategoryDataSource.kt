/*
 * Loads trip category data. Every request is a suspend call that returns a Flow of results wrapped
 * in Resource, imported here as ApiResult. removeTask comes from TaskRemover and is declared again
 * here.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

/**
 * Trip category pages: activity and package main data and their corner items.
 */
interface TripCategoryDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqTripActivityMain(mall: DisplayMall, param: RequestParams): Flow<ApiResult<TripDataListDiData>>

    suspend fun reqTripCornerItemApi(mall: DisplayMall, param: RequestParams, isScreenTypePackage: Boolean): Flow<ApiResult<CornrItemList>>

    suspend fun reqTripPackageMain(mall: DisplayMall, param: RequestParams): Flow<ApiResult<TripDataListDiData>>
}
