package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData

/**
 * 트립 api 호출
 */
interface TripRequestApi : TaskCanceller{
    
    /**
     * 트립 cornr api 호출
     */
    suspend fun reqTripCornerItemApi(
        displayMall: DisplayMall,
        apiUrl: String,
        params: RequestParams2,
    ): CollectableFlow<Resource<CornrItemList>>
    
    /**
     * 트립 메인 API 호출
     */
    suspend fun reqTripFlightMain(
        displayMall: DisplayMall,
        params: RequestParams2,
    ): CollectableFlow<Resource<TripDataListDiData>>

    /**
     * 트립 더보기 페이지
     */
    suspend fun reqTripSpecialShopMoreApi(
        displayMall: DisplayMall,
        apiUrl: String,
        params: RequestParams2,
    ): CollectableFlow<Resource<TripSpecialPlanShopMoreDiData>>
}
