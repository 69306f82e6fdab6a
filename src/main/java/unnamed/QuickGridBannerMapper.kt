package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData

fun getTQuickGridBannerUiData(
    data: TQuickBannerDiData.Grid,
    reactingLogData: BinaryFunction<in Int, in BannerList, ReactingLogData?>,
): TQuickGridBannerUiData? {
    val result = arrayListOf<QuickGridBannerInnerUiData>()

    var index = 0
    data.banrList?.forEach {
        // Captured per item so each log call gets that banner's zero-based position.
        val position = index
        result.add(
            QuickGridBannerInnerUiData(
                imageData = ImageUiData.createBuilder(it.imgFileNm)
                    .setReplaceText(it.banrRplcTextNm)
                    .build(),
                linkUrl = it.lnkdUrl,
                origin = it,
                title = it.title,
                toolTipText = it.imgFileNm,
                isNewItem = isTrueY(it.newYn),
                showAd = it.isAdvertise,
            ).apply {
                logData = reactingLogData(position, it)
            }
        )
        index++
    }
    // A null or empty banner list yields null rather than an empty grid.
    if (result.isEmpty()) {
        return null
    }
    // Missing titles and link fall back to empty strings.
    return TQuickGridBannerUiData(
        topText = data.maiTitleNm1 ?: "",
        bottomText = data.maiTitleNm2 ?: "",
        linkUrl = data.lnkdUrl ?: "",
        itemList = result,
    )
}
