/*
 * Maps a swipe of VOD entries into swipe UI data, making one card per non-null entry. Each card
 * carries the result of a video builder and log data from the caller's function. A null or empty
 * list gives null, and the title flag blanks the title and tag on every card.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData

private fun createVodCardData(
    vodcUnit: TSsgTvSwipeInnerDiData?,
    isNoTitle: Boolean,
    useRounded: Boolean,
): SsgTvSwipeInnerUiData? {
    // A null entry returns null and is dropped by mapNotNull in the caller, while a null title
    // becomes an empty string.
    return vodcUnit?.run {
        SsgTvSwipeInnerUiData(
            if (isNoTitle) "" else maiTitleNm ?: "",
            if (isNoTitle) "" else tagNm,
            VideoBuilderFactory.createBuilder(bestVodUrl)
                .setThumbnailUrl(thmnlImgFileUrl)
                .setItemId(dispVodcId)
                .setScaleType(2)
                .setOverlayDrawable(DrawableRes2.black_alpha3)
                .setPlayingClickLanding()
                .videoData,
            dpvdRplcTextNm ?: "",
            ssgliveUrl ?: "",
            0.667f,
            isNoTitle,
        ).apply {
            this.useRounded = useRounded
            this.thumbnailUrl = thmnlImgFileUrl
            this.setAdvertiseItem(vodcUnit)
        }
    }
}

fun getTSsgTvCardUiData(data: TSsgTvSwipeDiData, getLogData: BinaryFunction<Int, TSsgTvSwipeInnerDiData, ReactingLogData?>): SwipeUiData? {
    val vodcList = data.dispVodcList
    // Log index is the position among the cards actually added
    var logIndex = 0
    return if (vodcList.isNullOrEmpty()) null
    else SwipeUiData(
        ArrayList(vodcList.mapNotNull {
            val isNoTitle = data.hasNoTitle.isTrueY()
            createVodCardData(it, isNoTitle, data.isCornerRound)?.apply {
                // For entries a, null, b, the log indices are 0 and 1.
                this.logData = getLogData(logIndex++, it)
            }
        })
    )
}
