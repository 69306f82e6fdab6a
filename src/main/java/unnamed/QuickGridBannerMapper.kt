/*
 * Maps a grid quick banner entity into UI data. Each banner becomes an inner item with image, link
 * and flags. Its log data comes from reactingLogData, called with the banner's index. Returns null
 * when the banner list is null or empty, and missing titles or link become empty strings.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData
import unnamed.TQuickGridBannerInnerUiData as QuickGridBannerInnerUiData

fun getTQuickGridBannerUiData(
    data: TQuickBannerDiData.Grid,
    reactingLogData: BinaryFunction<in Int, in BannerList, ReactingLogData?>,
): TQuickGridBannerUiData? {
    val result = arrayListOf<QuickGridBannerInnerUiData>()

    var index = 0
    data.banrList?.forEach {
        // Captured so each banner's log call gets its own zero-based index, for example 2 for the
        // third banner.
        val position = index
        result.add(
            QuickGridBannerInnerUiData(
                imageData = ImageUiData.createBuilder(it.imgFileNm)
                    .setReplaceText(it.banrRplcTextNm)
                    .build(),
                linkUrl = it.lnkdUrl,
                origin = it,
                title = it.title,
                imgUrl = it.imgFileNm,
                isNew = it.newYn.isTrueY(),
                isAd = it.isAdvertise,
            ).apply {
                logData = reactingLogData(position, it)
            }
        )
        index++
    }
    if (result.isEmpty()) {
        return null
    }
    return TQuickGridBannerUiData(
        titleTxt = data.maiTitleNm1 ?: "",
        linkTitleTxt = data.maiTitleNm2 ?: "",
        linkUrl = data.lnkdUrl ?: "",
        bannerList = result,
    )
}
