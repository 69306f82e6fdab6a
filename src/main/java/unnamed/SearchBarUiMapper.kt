package unnamed

import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData

fun getTSearchBarUiData(data: TSearchBarDiData?, isSpcShopSearch: Boolean): SearchBarUiData? {
    // Null input gives null; otherwise missing strings become "", while autoChangeType, specShopId
    // and specShopNm stay nullable.
    return data?.let {
        // keepFilterValue is always true, whatever the source data holds.
        SearchBarUiData(
            title = it.subtitlNm2 ?: "",
            autoChangeType = it.mainTitle1ColorCd,
            suggestType = it.modulePropId ?: "",
            suggestUrl = it.autocmpUrl ?: "",
            suggestMore = it.linkUrl ?: "",
            paddingTop = isTrueY(it.hasUiMargin),
            key = it.key ?: "",
            value = it.value ?: "",
            filterType = it.filterType ?: "",
            filterName = it.colorCd ?: "",
            keepFilterName = it.keepFilterName ?: "",
            specShopId = it.spcshopId,
            specShopNm = it.spcshopNm,
            isSpecShop = isSpcShopSearch,
            keepFilterValue = true
        )
    }
}
