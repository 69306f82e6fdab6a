package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData

/**
 * Passes every request straight to dataSource, with no caching or mapping.
 */
class TripCategoryRepositoryImpl(private val dataSource: TripCategoryDataSource) : TripApi {
    /**
     * reqCode is ignored: the data source holds one task list, so every cancel removes all of it.
     */
    override fun cancel(reqCode: String) {
        dataSource.removeTask()
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override suspend fun reqTripActivityMain(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<TripDataListDiData>>? =
        dataSource.reqTripActivityMain(displayMall, params)

    override suspend fun reqTripCornerItemApi(displayMall: DisplayMall, params: RequestParams2, isScreenTypePackage: Boolean): CollectableFlow<Resource<CornrItemList>>? =
        dataSource.reqTripCornerItemApi(displayMall, params, isScreenTypePackage)

    override suspend fun reqTripPackageMain(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<TripDataListDiData>>? =
        dataSource.reqTripPackageMain(displayMall, params)
}
