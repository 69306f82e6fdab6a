/*
 * Turns fetched swipe video units into swipe UI data: one aspect ratio is taken from the first
 * unit and shared by all items, each unit is mapped with that ratio and a title flag, and each
 * item gets log data for its position.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData

fun toSwipeItem(
    vodcUnit: TSsgTvSwipeInnerDiData?,
    ratio: Float,
    isNoTitle: Boolean,
): SsgTvSwipeInnerUiData? {
    // A null unit yields null, which the caller skips; when isNoTitle is true, title and tag
    // become empty strings.
    return if (vodcUnit != null) {
        SsgTvSwipeInnerUiData(
            maiTitleNm = if (isNoTitle) "" else vodcUnit.maiTitleNm.orEmpty(),
            tagNm = if (isNoTitle) "" else vodcUnit.tagNm,
            videoData = VideoBuilderFactory.createBuilder(vodcUnit.bestVodUrl)
                .setThumbnailUrl(vodcUnit.thmnlImgFileUrl)
                .setItemId(vodcUnit.dispVodcId)
                .setScaleType(2)
                .setOverlayDrawable(R.drawable.black_alpha3)
                .setMultiplay(true)
                .setPlayingClickLanding()
                .videoData,
            videoReplaceText = vodcUnit.dpvdRplcTextNm.orEmpty(),
            ssgliveUrl = vodcUnit.ssgliveUrl.orEmpty(),
            ratio = ratio,
            isNoTitle = isNoTitle,
        ).apply {
            setAdvertiseItem(vodcUnit)
        }
    } else {
        null
    }
}

// vodPlyRtVal ex) 16:9
fun getAspectRatio(vodPlyRtVal:  String?, defaultRatio: Float): Float {
    var ratio = defaultRatio
    vodPlyRtVal?.split(":")?.takeIf { it.isNotEmpty() }?.let {
        val width = it.safeGet(0)
        val height = it.safeGet(1)
        if (width != null && height != null) {
            try {
                // Example: "16:9" gives 16f / 9f ≈ 1.78; a non-numeric part such as "a:9" makes
                // toFloat throw, so the default is kept.
                ratio = width.toFloat() / height.toFloat()
            } catch (e: Exception) {
                // 숫자가 아니면 기본 비율 유지
            }
        }
    }
    return ratio
}



fun getTSsgTvSwipeUiData(data: TSsgTvSwipeDiData, getLogData : BinaryFunction<Int,TSsgTvSwipeInnerDiData,ReactingLogData?>): SwipeUiData? {

    // A null or empty unit list returns null, not an empty SwipeUiData.
    if(!data.dispVodcList.isNullOrEmpty()){
        val list = arrayListOf<SsgTvSwipeInnerUiData>()
        // Only this unit's ratio string is read; the fallback is 1.5f when isEmartMallOrGrocery
        // holds for the top display mall, else 1f.
        val firstItem = data.dispVodcList.firstOrNull()

        // 맨 처음 아이템의 비율로 모두 일치시킴
        val ratio = getAspectRatio(firstItem?.vodPlyRtVal, if(MallManager.getTopDisplayMall().isEmartMallOrGrocery()) 1.5f else 1f)

        val isNoTitle = data.hasNoTitle.isTrueY()
        data.dispVodcList.forEach {
            // list.size is read before the add, so log data receives the item's index among items
            // added so far, starting at 0.
            toSwipeItem(it, ratio, isNoTitle)?.let { item ->
                item.logData = getLogData(list.size, it)
                list.add(item)
            }
        }

        return SwipeUiData(list)
    }

    return null
}
