/*
 * Maps try-on video data into UI data. getTTryOnUnitUiData walks the list and converts each
 * element with getTTryOnUnitInnerUiData, passing its position so the optional callback can build
 * per-item log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnVodDiData

import java.util.ArrayList
import unnamed.TTryOnUnitUiData as TryOnUnitUiData

/**
 * Returns null for null data. Otherwise it builds video playback data and copies the display
 * fields, defaulting a null button description or link to "".
 */
fun getTTryOnUnitInnerUiData(
    data: TTryOnVodDiData?,
    isScroll: Boolean,
    isShowMoreBtn: Boolean,
    index: Int = 0,
    reactingLogData: BinaryFunction<in Int, in TTryOnVodDiData, ReactingLogData?>? = null
): InnerUnitUiData? {
    if (data == null) return null

    // The tablet check reads the application context, so it does not depend on any screen.
    val isTablet = TabletUtils.isTablet(SsgApplication.getContext())
    // grey-scale only applies to scrolling units on phones
    val isNeedGrey = !isTablet && isScroll

    val videoData = VideoBuilderFactory.createBuilder(data.dispVodcFileUrl)
        .setThumbnailUrl(data.thmnlImgFileUrl)
        .setItemId(data.dispVodcId)
        .setScaleType(2)
        .setOverlayDrawable(DrawableRes2.black_alpha3)
        .setGreyScale(isNeedGrey)
        .setPlayingClickLanding()
        .getVideoData()

    val innerUnitUiData = InnerUnitUiData(
        dispVodcId = data.dispVodcId,
        dispVodcTypeCd = data.dispVodcTypeCd,
        maiTitleNm = data.maiTitleNm,
        brandNm = data.dispVodcBrandNm,
        dispVodcCntt = data.dispVodcCntt,
        dispVodcFileUrl = data.dispVodcFileUrl,
        dpvdRplcTextNm = data.dpvdRplcTextNm,
        thmnlImgFileUrl = data.thmnlImgFileUrl,
        ssgliveUrl = data.ssgliveUrl,
        isScroll = isScroll,
        videoData = videoData,
        btnDesc = data.banrDesc ?: "",
        lnkdUrl = data.lnkdUrl ?: ""
    )

    innerUnitUiData.isShowMoreBtn = isShowMoreBtn
    // With no callback, logData stays null. With one, it gets the item's position and its raw
    // data, for example (2, data) for the third video.
    innerUnitUiData.logData = reactingLogData?.invoke(index, data)

    return innerUnitUiData
}

fun getTTryOnUnitUiData(
    vodList: ArrayList<TTryOnVodDiData>?,
    isScroll: Boolean,
    isShowMoreBtn: Boolean,
    reactingLogData: BinaryFunction<in Int, in TTryOnVodDiData, ReactingLogData?>? = null
): TryOnUnitUiData? {
    if (vodList.isNullOrEmpty()) return null

    // Null results are dropped, but each item keeps its index from vodList. With three videos
    // where the second maps to null, the callback sees indexes 0 and 2.
    val uiDataList = vodList.mapIndexedNotNull { index, data ->
        getTTryOnUnitInnerUiData(data, isScroll, isShowMoreBtn, index, reactingLogData)
    }

    // The mapped list is copied into a new ArrayList for TryOnUnitUiData.
    return TryOnUnitUiData(ArrayList(uiDataList))
}
