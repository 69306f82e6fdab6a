/*
 * Gathers the hotel main, more and popular data sources behind one repository. Each getter passes
 * displayMall and params to its source and returns that source's flow. Cancelling clears the
 * pending tasks of all three sources.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMoreDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMorePopularDiData
import kotlinx.coroutines.flow.emptyFlow
import unnamed.Resource as HttpApiResult

class HotelDataRepository constructor(
    private val initDataSource: TripDataSource,
    private val moreDataSource: HotelMoreDataSource,
    private val popularDataSource: PopularDataSource
): TaskCanceller{
    /**
     * apiType is ignored, so cancelling any single API clears the tasks of all three sources.
     */
    override fun cancel(apiType: String) {
        removeTasks()
    }

    override fun removeTasks() {
        initDataSource.removeTask()
        moreDataSource.removeTask()
        popularDataSource.removeTask()
    }

     /**
      * When initDataSource returns null, callers get an empty flow that emits nothing.
      */
     suspend fun getMainData(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<HttpApiResult<out TripDataListDiData>> = initDataSource.getMainData(displayMall, params) ?: emptyFlow()

    suspend fun getMoreData(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<HttpApiResult<HotelMoreDiData>> = moreDataSource.getMoreData(displayMall, params)

    suspend fun getPopularData(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<HttpApiResult<HotelMorePopularDiData?>> = popularDataSource.getPopularData(
        displayMall,
        params)
}
