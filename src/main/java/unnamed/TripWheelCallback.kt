package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr

/**
 * 트립와일 콜백
 */
interface TripWheelCallback : TripSearchCallback {
    /**
     * 트립와일 탭 선택 처리 콜백
     * @param tabCornr 트립와일 탭 데이터
     * @param curIndexInfo 선택 인덱스 정보
     * @param clickType 클릭 타입
     */
    override fun onClickTripWheelTab(
        tabCornr: TripTabCornr,
        curIndexInfo: HolderInfo.IndexInfo,
        clickType: String?,
    )

    /**
     * 최근 검색어 목록 반환
     * @return   최근 검색어 목록
     */
    override val recentlySearchData: ArrayList<*>?
}
