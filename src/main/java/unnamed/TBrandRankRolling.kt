/*
 * Maps brand ranking data to UI data. Null strings become empty strings and null brand entries are
 * dropped.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.brand.TBrandRankRollingDiData

fun getTBrandRankRollingUiData(data: TBrandRankRollingDiData) = BrandRankRollingUiData(
    titleNm = data.titleNm ?: "",
    brandBestList = ArrayList<TBrandBestListItem>().apply {
        data.brandBests?.forEach {
            it?.let {
                add(
                    TBrandBestListItem(
                        brandId = it.brandId ?: "",
                        brandNm = it.brandNm ?: "",
                        linkUrl = it.linkUrl ?: ""
                    )
                )
            }
        }
    },
    btnTitleNm = data.btnTitleNm ?: "",
    btnLinkUrl = data.btnLinkUrl ?: "",
    useExpandAll = data.hasExpandAll.isTrueY()
).apply {
    // Expansion starts in the state given by hasExpandAll, so a list that allows expand-all opens
    // expanded.
    isExpand = useExpandAll
}
