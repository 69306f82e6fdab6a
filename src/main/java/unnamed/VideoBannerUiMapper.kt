/*
 * Turns a nullable banner into video banner UI data and returns null when the banner is null.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TVideoBannerUiData as VideoBannerUiData

fun getTTVideoBannerUiData(
    banr: BannerList?,
    hasNoArrow: Boolean,
    isRightAlign: Boolean
): VideoBannerUiData? {
    return banr?.let {
        // The video source comes from the data file name, its thumbnail from the image file name,
        // and its item name from the replacement text.
        val videoData = VideoBuilderFactory
            .createBuilder(it.dataFileNm)
            .setThumbnailUrl(it.imgFileNm)
            .setItemNm(it.getBannerReplaceText())
            .videoData
        // Titles join two parts each. The ratio falls back to 1f when getRatioOrNull returns null.
        VideoBannerUiData(
            videoData = videoData,
            mainTitle = concatString(it.maiTitleNm1, it.maiTitleNm2),
            subTitle = concatString(it.subtitlNm1, it.subtitlNm2),
            ratio = it.getRatioOrNull() ?: 1f,
            isNotUsingArrow = hasNoArrow,
            isRightAlign = isRightAlign,
            origin = it
        )
    }
}
