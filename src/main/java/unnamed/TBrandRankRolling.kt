package unnamed

import com.minolio.feature.template.data.entity.unit.brand.TBrandRankRollingDiData

fun getTBrandRankRollingUiData(data: TBrandRankRollingDiData) = BrandRankRollingUiData(
    titleNm = data.getTitleNm() ?: "",
    brandBestList = ArrayList<TBrandBestListItem>().apply {
        // Null entries are dropped, and missing fields become empty strings.
        data.getBrandBests()?.forEach {
            it?.let {
                add(
                    TBrandBestListItem(
                        brandId = it.getBrandId() ?: "",
                        brandNm = it.getBrandNm() ?: "",
                        linkUrl = it.getLinkUrl() ?: ""
                    )
                )
            }
        }
    },
    btnTitleNm = data.getBtnTitleNm() ?: "",
    btnLinkUrl = data.getBtnLinkUrl() ?: "",
    useExpandAll = data.getHasExpandAll().isTrueY()
).apply {
    // The list starts expanded exactly when expand-all is enabled.
    expand = useExpandAll
}
