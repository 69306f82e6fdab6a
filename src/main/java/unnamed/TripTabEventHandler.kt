package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

/**
 * 여행 탭 아이템 클릭 이벤트 핸들러
 */
interface TripTabEventHandler : TripSearchCallback {
    override val recentlySearchData: ArrayList<*>?

    /** 탭 아이템 클릭 이벤트 처리 **/
    fun onClickTab(selectedTabItem: TripTextTab?, indexInfo: HolderInfo.IndexInfo)

    override fun onClickTripWheelTab(tabItem: TripTabCornr, indexInfo: HolderInfo.IndexInfo, tag: String?)
}
