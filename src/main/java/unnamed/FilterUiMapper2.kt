package unnamed

import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData

import java.util.Locale
import unnamed.CdnImageUrls.getDeliveryFilterIconUrl
import unnamed.StringUtils.isValid

/**
 * TFilterItemDiData의 타입 정보를 안전하게 결정합니다.
 * shppType, itemType, ageType, genderType 순으로 비어 있지 않은 첫 값을 사용합니다.
 */
private fun resolveFilterType(filterData: TFilterItemDiData): String {
    // Empty strings are skipped like nulls. If all four are empty, the result is "" and the icon
    // fallback gets an empty type.
    return filterData.shppType?.takeIf { it.isNotEmpty() }
        ?: filterData.itemType?.takeIf { it.isNotEmpty() }
        ?: filterData.ageType?.takeIf { it.isNotEmpty() }
        ?: filterData.genderType?.takeIf { it.isNotEmpty() }
        ?: ""
}

/**
 * 배송/상품 필터 데이터 매핑 함수
 * @param data TFilterDiData.ShppOrItem (filterList, sortList, viewList 포함) 타입입니다.
 */
fun getTShppOrItemFilterUiData(data: TFilterDiData.ShppOrItem?): CategoryState? {
    // A null input yields null, not an empty filter group.
    data ?: return null

    // 1. [FilterDetail] 필터 칩 목록 (filterList)
    val filterUiDataList = data.filterList?.map { filterData ->
        // 이미지 URL 처리 및 Null Safety 적용
        val onUrl = filterData.addtInfo?.onImageUrl.orEmpty()
        val offUrl = filterData.addtInfo?.offImageUrl.orEmpty()

        // TFilterItemDiData 타입을 기반으로 필터 타입 추론
        val filterType = resolveFilterType(filterData).lowercase(Locale.ROOT)

        // URL이 없을 경우 fallback URL 사용
        val finalOnUrl = onUrl.ifEmpty { getDeliveryFilterIconUrl(filterType, true) }
        // On and off URLs fall back independently. One side can use the server URL while the other
        // uses the fallback icon.
        val finalOffUrl = offUrl.ifEmpty { getDeliveryFilterIconUrl(filterType, false) }

        FilterImageChoice(
            filterName = filterData.filterNm.orEmpty(),
            offImage = ImageUiData.createBuilder(finalOffUrl)
                .setReplaceText(filterData.filterNm) // 콘텐츠 설명으로 filterNm 사용
                .build(),
            onImage = ImageUiData.createBuilder(finalOnUrl)
                .setReplaceText(filterData.filterNm)
                .build(),
            origin = filterData // TFilterItemDiData를 FixedData로 사용
        )
    } ?: listOf()

    // 2. [FilterSort] 정렬 칩 목록 (sortList)
    val sortTypeUiDataList = data.sortList?.map { sortData ->
        PageItem(sortData)
    } ?: listOf()

    // 첫 번째 정렬 항목 기본 선택
    sortTypeUiDataList.firstOrNull()?.let {
        // Only the first sort chip starts selected. An empty sortList leaves nothing selected.
        it.isSelected = true
    }

    // The first viewList entry with a valid viewType wins. If none is valid, viewType becomes "".
    val viewType = data.viewList?.firstOrNull {
        isValid(it.viewType)
    }?.viewType.orEmpty()

    return TemplateFilterGroup(
        shppFilterList = ArrayList(filterUiDataList),
        sortFilterList = ArrayList(sortTypeUiDataList),
        origin = data
    ).apply {
        this.viewType = viewType
    }
}
