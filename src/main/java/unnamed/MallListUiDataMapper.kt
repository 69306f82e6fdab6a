package unnamed

import com.api.obsano.data.entity.MallDiData

fun getMallListUiData(mallList: ArrayList<MallDiData>?): MallListUiData? {
    // A null or empty list yields null rather than an empty MallListUiData.
    return mallList?.takeIf { it.isNotEmpty() }?.let {
        MallListUiData(
            mallUiDataList = it.map { item ->
                ObsaNoContentUiData(
                    mallNo = item.mallSiteNo.orEmpty(),
                    mallName = item.mallTitleNm.orEmpty(),
                    mallMaiName = item.mallMaiTitleNm.orEmpty(),
                    mallLinkUrl = item.linkUrl.orEmpty(),
                    mallIsEvent = StringUtils2.isTrueY(item.eventYn),
                    mallDeliveryBadgeType = MallBadgeType.getObsaNoBadgeType(item.badgeType),
                    mallImgNm = item.mallImgNm.orEmpty(),
                    mallBadgeYn = item.banrRplcText.orEmpty(),
                )
            },
        )
    }
}
