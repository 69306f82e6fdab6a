/*
 * Maps raw mall entries to UI data, turning missing strings into empty ones and the event flag
 * into a boolean.
 */
package unnamed

import com.api.obsano.data.entity.MallDiData

fun getMallListUiData(mallList: ArrayList<MallDiData>?): MallListUiData? {
    // A null or empty list yields null rather than a MallListUiData with no contents, so callers
    // can treat both the same.
    return mallList?.takeIf { it.isNotEmpty() }?.let {
        MallListUiData(
            contents = ArrayList(it.map { item ->
                ObsaNoContentUiData(
                    mallSiteNo = item.mallSiteNo.orEmpty(),
                    mallTitleNm = item.mallTitleNm.orEmpty(),
                    mallMaiTitleNm = item.mallMaiTitleNm.orEmpty(),
                    linkUrl = item.linkUrl.orEmpty(),
                    eventYn = StringUtils2.isTrueY(item.eventYn),
                    badgeType = MallBadgeType.getObsaNoBadgeType(item.badgeType),
                    mallImgNm = item.mallImgNm.orEmpty(),
                    banrRplcText = item.banrRplcText.orEmpty(),
                )
            }),
        )
    }
}
