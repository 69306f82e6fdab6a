/*
 * Turns a banner list into UI data for a blurred rolling banner, with one inner item built from
 * each banner's video, titles and colors. processAd is called for every banner in list order.
 * reactingLogData receives each banner's index to produce its log data. The first banner's image
 * is prefetched, and its dimensions set the aspect ratio.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.TBlurRollingBannerUiData as BlurRollingBannerUiData

private fun prefetchImage(url: String) {
    // The prefetch is skipped when url.isValid() rejects the URL.
    if (url.isValid()) {
        ProductImageBinder.prefetch(url = url, imageViewType = 200)
    }
}

fun getTBlurRollingBannerUiData(
    bannerLists: ArrayList<BannerList>?,
    hasDesc: Boolean,
    processAd: (BannerList) -> Unit,
    reactingLogData: (Int, BannerList) -> ReactingLogData?
): BlurRollingBannerUiData? {
    // A null or empty list returns null without calling either callback.
    if (bannerLists != null && bannerLists.isNotEmpty()) {
        val tBlurRollingBannerInnerUiDataLists = ArrayList<TBlurRollingBannerInnerUiData>()

        bannerLists.firstOrNull()?.imgFileNm?.let { prefetchImage(it) }

        bannerLists.forEachIndexed { index, it ->
            processAd.invoke(it)
            // mainCopy joins both title parts, and each part is also kept separately, with null
            // replaced by an empty string.
            val concatName = concatString(it.maiTitleNm1, it.maiTitleNm2)
            val videoData = VideoBuilderFactory.createBuilder(it.dataFileNm)
                .setThumbnailResizeType(200)
                .setThumbnailUrl(it.imgFileNm)
                .setScaleType(2)
                .videoData

            tBlurRollingBannerInnerUiDataLists.add(
                TBlurRollingBannerInnerUiData(
                    videoData = videoData,
                    mainCopy = concatName,
                    mainTitle1 = it.maiTitleNm1.orEmpty(),
                    mainTitle2 = it.maiTitleNm2.orEmpty(),
                    subCopy = it.subtitlNm1.orEmpty(),
                    desc = if (hasDesc) it.desc else null,
                    rplcTxt = it.getBannerReplaceText(),
                    bannerBadgeTitle = it.subtitlNm2,
                    titleColrCdVal = it.bakgrndColrCdVal,
                    origin = it
                ).apply {
                    logData = reactingLogData.invoke(index, it)
                }
            )
        }

        return BlurRollingBannerUiData(
            uiBannerList = tBlurRollingBannerInnerUiDataLists,
            originBannerList = bannerLists,
            hasDesc = hasDesc
        ).apply {
            // The ratio is set only when both dimensions parse to positive numbers, with
            // unparseable values counted as 0. For example, width "750" and height "400" give
            // "750:400".
            if (bannerLists.first().imgWidth.toIntDef(0) > 0 && bannerLists.first().imgHeight.toIntDef(0) > 0) {
                imageRatio =
                    "${bannerLists.first().imgWidth}:${bannerLists.first().imgHeight}"
            }
        }
    } else {
        return null
    }
}
