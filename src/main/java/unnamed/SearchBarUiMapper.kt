package unnamed

import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData

fun getTSearchBarUiData(data: TSearchBarDiData?, isSpcShopSearch: Boolean): SearchBarUiData? {
    // Null input gives null; otherwise missing strings become "", while searchBarColor, spcshopId
    // and spcshopNm stay nullable.
    return data?.let {
        // isBaroQuickMode is always true, whatever the source data holds.
        SearchBarUiData(
            searchKeyword = it.subtitlNm2 ?: "",
            searchBarColor = it.mainTitle1ColorCd,
            modulePropId = it.modulePropId ?: "",
            autocmpUrl = it.autocmpUrl ?: "",
            redirectUrl = it.linkUrl ?: "",
            useUiMargin = it.hasUiMargin.isTrueY(),
            key = it.key ?: "",
            value = it.value ?: "",
            filterType = it.filterType ?: "",
            colorCd = it.colorCd ?: "",
            keepFilterName = it.keepFilterName ?: "",
            spcshopId = it.spcshopId,
            spcshopNm = it.spcshopNm,
            isSpcShopSearch = isSpcShopSearch,
            isBaroQuickMode = true
        )
    }
}
