/*
 * Maps each banner of a swipe-radius area to item data (video, titles, ratio, corner and ad-icon
 * flags) and wraps the list by its size.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData

/**
 * Maps a swipe-radius banner area. Returns null when no banner maps. One banner gives
 * [SwipeRadiusUiData.ListSwipeRadius], more give [SwipeRadiusUiData.SingleSwipeRadius].
 */
fun getTBannerSwipeRadiusUiData(data: TBannerDiData.SwipeRadius): SwipeRadiusUiData? {
    // The ad label shows on advertise banners unless the area excludes it.
    val excludeAdLabel = data.excldAdLabel.isTrueY()
    val items = ArrayList<BannerSwipeRadiusItemUiData>()
    // A null banrList adds nothing, so the area maps to null.
    data.banrList?.forEach { banner ->
        items.add(getTBannerSwipeRadiusItemUiData(banner, data.isCornerRound, !excludeAdLabel && banner.isAdvertise))
    }
    return when {
        items.isEmpty() -> null
        items.size == 1 -> SwipeRadiusUiData.ListSwipeRadius(items)
        else -> SwipeRadiusUiData.SingleSwipeRadius(TBannerSwipeRadiusSwipeUiData(items))
    }
}

private fun getTBannerSwipeRadiusItemUiData(
    banner: BannerList,
    isCornerRound: Boolean,
    isShowAdIcon: Boolean
): BannerSwipeRadiusItemUiData {
    // The video builder takes the data file name; the image file becomes its thumbnail and the
    // replace text its item name.
    val videoData = VideoBuilderFactory
        .createBuilder(banner.dataFileNm)
        .setThumbnailUrl(banner.imgFileNm)
        .setItemNm(banner.getBannerReplaceText())
        .videoData
    return BannerSwipeRadiusItemUiData(
        videoData = videoData,
        mainTitleTxt = concatString(banner.maiTitleNm1, banner.maiTitleNm2),
        subTitleTxt = concatString(banner.subtitlNm1, banner.subtitlNm2),
        origin = banner
    ).apply {
        // When getRatioOrNull gives null, the item uses 1f.
        ratio = banner.getRatioOrNull() ?: 1f
        // The corner flag is the area's, the same for every item; only the ad-icon flag varies per
        // banner.
        this.isCornerRound = isCornerRound
        this.isShowAdIcon = isShowAdIcon
    }
}
