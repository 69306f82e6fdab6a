package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import unnamed.HolderInfo.IndexInfo

//항공 최근 검색 기록
interface TripSearchCallback {
    //최근 검색 기록 데이터 내려주기
    val recentlySearchData: ArrayList<*>?

    //항공 카테고리 선택
    fun onClickTripWheelTab(
        selectedWheelTab: TripTabCornr,
        indexInfo: IndexInfo,
        filterId: String?,
    )
}
