/*
 * Turns two banner lists into the UI model for a two-row round scroll, pairing the banners that
 * share an index into one column. Each column holds a top and a bottom item built by toBannerItem.
 * Tooltip text is kept in each row only up to and including the first banner whose subtitlNm1
 * isValid. That banner's index is recorded for the row.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import kotlin.math.max

/**
 * A null receiver gives null through ?.let. Literal backslash-n pairs in desc become real line
 * breaks, and missing text fields become empty strings.
 */
private fun BannerList?.toBannerItem(
    reactingLogData: (BannerList) -> ReactingLogData?,
    toolTipValid: Boolean
): TQuickRoundScrollLineUiData? {
    return this?.let { banner ->
        TQuickRoundScrollLineUiData(
            title = banner.desc?.replace("\\n", "\n") ?: "",
            linkUrl = banner.lnkdUrl ?: "",
            imageViewUiData = ImageUiData.createBuilder(banner.imgFileNm)
                .setReplaceText(banner.banrRplcTextNm)
                .setRadius(32f)
                .useRandomPlaceHolder().build(),
            isNew = banner.maiTitleNm1.isTrueY(),
            origin = banner,
            showAd = banner.isAdvertise,
            logData = reactingLogData(banner),
            toolTipText = (if (toolTipValid) banner.subtitlNm1 else null) ?: "",
        )
    }
}

fun getTQuickRoundScrollUiData(
    firstBanner: ArrayList<BannerList>?,
    secondBanner: ArrayList<BannerList>?,
    scrollColor: String?,
    getReactingLogData: (BannerList) -> ReactingLogData?
): TQuickRoundScrollUiData? {
    // Returns null only when both lists are null or empty. One non-empty list is enough to build
    // the model.
    if (firstBanner.isNullOrEmpty() && secondBanner.isNullOrEmpty()) return null

    var topToolTipValid = true
    var topToolTipIndex = -1
    var bottomToolTipValid = true
    var bottomToolTipIndex = -1
    // The columns alternate only when both rows have banners.
    val alternate = !firstBanner.isNullOrEmpty() && !secondBanner.isNullOrEmpty()

    // The column count follows the longer list, so sizes 3 and 5 give 5 columns. A null banner
    // produces a null item.
    val maxLength = max(firstBanner?.size ?: 0, secondBanner?.size ?: 0)

    val uiDataList = arrayListOf<TQuickRoundScrollContentUiData>()
    repeat(maxLength) { index ->
        val first = firstBanner.safeGet(index)
        val second = secondBanner.safeGet(index)

        uiDataList.add(
            TQuickRoundScrollContentUiData(
                first.toBannerItem(getReactingLogData, topToolTipValid),
                second.toBannerItem(getReactingLogData, bottomToolTipValid),
                alternate
            )
        )

        // This check runs after the column is built, so the matching banner still gets its
        // tooltip. Example: index 0 is invalid and index 1 is valid, so indices 0 and 1 keep
        // subtitlNm1, index 2 onward get "", and topToolTipIndex becomes 1.
        if (topToolTipValid && first?.subtitlNm1.isValid()) {
            topToolTipIndex = index
            topToolTipValid = false
        }
        if (bottomToolTipValid && second?.subtitlNm1.isValid()) {
            bottomToolTipIndex = index
            bottomToolTipValid = false
        }
    }

    // An index stays -1 when no banner in that row passed.
    return TQuickRoundScrollUiData(uiDataList, scrollColor).apply {
        this.topToolTipIndex = topToolTipIndex
        this.bottomToolTipIndex = bottomToolTipIndex
    }
}
