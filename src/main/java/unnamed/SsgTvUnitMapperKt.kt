/*
 * Converts a video unit's entries into swipe UI data, where each non-null entry becomes an inner
 * item with preset playback settings, a shared aspect ratio and log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.search.result.data.entity.unit.ssgtv.SsgTvUnitDiData
import com.minolio.feature.search.result.data.entity.unit.ssgtv.SsgTvUnitInnerDiData

private fun createVodcItem(
    vodcUnit: SsgTvUnitInnerDiData?,
    aspectRatio: Float
): SsgTvSwipeInnerUiData? {
    if (vodcUnit == null) {
        return null
    }
    return SsgTvSwipeInnerUiData(
        maiTitleNm = vodcUnit.maiTitleNm.orEmpty(),
        tagNm = vodcUnit.tagNm,
        videoData = VideoBuilderFactory
            .createBuilder(vodcUnit.dispVodcFileUrl)
            .setThumbnailUrl(vodcUnit.thmnlImgFileUrl)
            .setItemId(vodcUnit.dispVodcId)
            .setScaleType(2)
            .setOverlayDrawable(R.drawable.black_alpha3)
            .setMultiplay(true)
            .setPlayingClickLanding()
            .videoData,
        videoReplaceText = vodcUnit.dpvdRplcTextNm.orEmpty(),
        ssgliveUrl = vodcUnit.lnkdUrl.orEmpty(),
        ratio = aspectRatio,
        false,
    )
}

fun getSsgTvUnitUiData(
    data: SsgTvUnitDiData,
    getLogData: (index: Int, innerData: SsgTvUnitInnerDiData) -> ReactingLogData?
): SwipeUiData? {
    // A null or empty dataList yields null rather than an empty SwipeUiData.
    data.dataList?.takeIf { it.isNotEmpty() }?.let { list ->
        val uiList: ArrayList<SsgTvSwipeInnerUiData> = arrayListOf()
        // Every item shares a ratio derived from the first entry's vodPlyRtVal, with 1.5f passed
        // instead of 1.0f when the top display mall isEmartMallOrGrocery.
        val aspectRatio = getAspectRatio(
            list.firstOrNull()?.vodPlyRtVal,
            if (MallManager.getTopDisplayMall().isEmartMallOrGrocery()) 1.5f else 1.0f
        )
        list.forEach {
            it?.let { innerData ->
                val vodcItem = createVodcItem(innerData, aspectRatio)
                vodcItem?.apply {
                    // Using uiList.size as the index keeps log indices contiguous over kept items,
                    // so if entry 1 is null, entry 2 is logged with index 1.
                    logData = getLogData(uiList.size, innerData)
                    uiList.add(this)
                }
            }
        }
        return SwipeUiData(uiList)
    }
    return null
}
