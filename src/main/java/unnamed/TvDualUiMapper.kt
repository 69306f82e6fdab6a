/*
 * Maps swipe TV display data to DualUiData items, one per dispVodcList entry. getTSsgTvDualUiData
 * reads the container's corner-round and title flags once and passes them to toDualUiItem for
 * every entry, which attaches a video payload built from that entry's URLs and id. A null or empty
 * list returns null, not an empty list.
 */
@file:JvmName("TvDualUiMapper")

package unnamed

import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData

fun toDualUiItem(item: TSsgTvSwipeInnerDiData?, useCornerRound: Boolean, hasNoTitle: Boolean): DualUiData {
    val title  = item?.maiTitleNm ?: ""             // NULL → ""
    val desc   = item?.tagNm ?: ""                  // NULL → ""

    // A null item still yields a DualUiData, with null URL, thumbnail and id handed to the
    // builder.
    var videoData = VideoBuilderFactory.createBuilder(item?.bestVodUrl)
        .setThumbnailUrl(item?.thmnlImgFileUrl)
        .setItemId(item?.dispVodcId)
        .setScaleType(2)
        .setOverlayDrawable(R.drawable.black_alpha3)
        .setPartialplay(true)                         // 부분 재생 허용
        .setVisibleLowPercent(0.35f, 0.35f)
        .setPlayingClickLanding()
        .getVideoData()

    return DualUiData(title, desc, videoData, item).apply {
        this.useRounded = useCornerRound
        this.removeTitle = hasNoTitle
    }
}


// hasNoTitle 이 Y 인경우 Title 을 지운다
fun getTSsgTvDualUiData(data: TSsgTvSwipeDiData): ArrayList<DualUiData>? {
    val dispVodcList = data.dispVodcList
    val hasConverData = !dispVodcList.isNullOrEmpty()
    if (hasConverData) {
        val ui     = ArrayList<DualUiData>()
        // True when hasNoTitle is Y per isTrueY; it is passed as toDualUiItem's hasNoTitle and so
        // sets removeTitle on each item.
        val hasTitle = StringUtils.isTrueY(data.hasNoTitle)
        dispVodcList.forEach { item ->
            toDualUiItem(item, data.isCornerRound, hasTitle)?.let { ui.add(it) }
        }
        return ui
    } else {
        return null
    }
}
