package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.HolderInfo.IndexInfo

/**
 * 카테고리 필터 팝업 > 카테고리 영역 이벤트 콜백 인터페이스
 */
interface FilterCategoryListener {

    /**
     * 1. 추천 카테고리 리스트 선택 시
     */
    fun onClickRecomCategory(data: CategoryFilterRecomUiData, indexInfo: HolderInfo.IndexInfo)

    /**
     * 2. 우선순위 카테고리 리스트 : 펼치기/접기 / 3
     */
    fun onExpandPriorCategory(data: CategoryFilterPriorUiData, indexInfo: HolderInfo.IndexInfo)
    /**
     * Collapse counterpart of onExpandPriorCategory; both receive the priority category data and
     * its IndexInfo, so the two calls pair up per holder.
     */
    fun onCollapsePriorCategory(data: CategoryFilterPriorUiData, indexInfo: HolderInfo.IndexInfo)

    //4. 우선순위 카테고리의 아이템 선택/해제
    fun onToggleSelectFilter(data: FilterUnitNode, indexInfo: HolderInfo.IndexInfo)

    /**
     * 5. 우선순위 카테고리의 카테고리 삭제 시
     */
    fun onResetCategory(data: CategoryFilterPriorUiData, indexInfo: HolderInfo.IndexInfo)

    /**
     * 6. 우선순위 카테고리의 1/2/3순위의 필터 삭제
     */
    fun onRemoveSameLevelFilter(origin: FilterUnitItemDiData, indexInfo: HolderInfo.IndexInfo)

}
