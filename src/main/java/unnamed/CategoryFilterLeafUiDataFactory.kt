package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView

/**
 * 리프 데이터 생성 헬퍼 (data 가 null 이면 null 을 반환합니다)
 */
fun getCategoryFilterLeafUiData(
    data: FilterUnitItemDiData?,
    prior: FilterUnitItemDiData?,
    depth: Int
): CategoryFilterLeafUiData? =
    data?.let {
        // The same non-null data fills both unitData and origin, and prior is kept as the parent.
        CategoryFilterLeafUiData(
            depth = depth,
            unitData = FilterDetailUnitView.FilterDetailUnitData(it),
            origin = data,
            prior = prior
        )
    }
