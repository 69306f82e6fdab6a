/*
 * Maps a list of moving-banner entries to one UI model that holds an image cover and a video
 * banner. The entry at index 1 becomes the cover and the entry at index 0 the video. The cover's
 * replace text, read back from its origin, titles the video's alt texts. Both parts must map, or
 * the whole result is null, and the tablet flag is set after construction.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.template.data.entity.unit.banner.TImageMovingBannerListDiData
import unnamed.StringUtils.isValid
import unnamed.TImageMovingBannerUiData as MovingBannerUiData

private fun createBannerUiData(banner: TImageMovingBannerListDiData?): BannerCoverUiData? {
    // An entry with no valid image file name gives no cover; when getRatioOrNull returns null, the
    // ratio falls back to 1f.
    if (banner == null || !isValid(banner.imgFileNm)) return null

    return BannerCoverUiData(
        imageData = ImageUiData.createBuilder(banner.imgFileNm)
            .setRatio(banner.getRatioOrNull() ?: 1f)
            .setReplaceText(
                concatString(
                    banner.getBannerReplaceText(),
                    "배너",
                    separator = "_"
                )
            )
            .useRandomPlaceHolder()
            .build(),
        arrowColor = banner.subtitlNm1,
        showAd = banner.isAdvertise,
        linkUrl = banner.lnkdUrl.orEmpty(),
        origin = banner
    )
}

private fun createVideoUiData(
    banner: TImageMovingBannerListDiData?,
    replaceTextTitle: String
): BannerVideoUiData? {
    if (banner == null) return null

    // This flag picks the thumbnail URL field, the width and height fields and default ratio of
    // the thumbnail image (0.714f or 0.5f), and is also stored as useManualThumbnail.
    val isMobileBannerExist = isValid(banner.addBanrSizVal)
    val videoData = VideoBuilderFactory.createBuilder(banner.dataFileNm)
        .setThumbnailUrl(
            if (isMobileBannerExist) {
                banner.banrRplcTextNm
            } else {
                banner.imgFileNm
            }
        )
        .setThumbnailResizeType(200)
        .setScaleType(2)
        .setLandingUrl(banner.lnkdUrl)
        .setAutoRestart(false)
        .getVideoData()

    // A missing or non-numeric imgHeight gives maxHeight 0, and a null ratio gives videoRatio
    // 0.5f.
    return BannerVideoUiData(
        videoData = videoData,
        videoRatio = banner.getRatioOrNull() ?: 0.5f,
        maxHeight = banner.imgHeight?.toIntOrNull() ?: 0,
        linkColor = banner.bakgrndColrCdVal,
        linkUrl = banner.lnkdUrl.orEmpty(),
        thumbnailData = if (isMobileBannerExist) {
            ImageUiData.createBuilder(banner.imgFileNm)
                .setReplaceText(
                    concatString(
                        replaceTextTitle,
                        "펼침",
                        separator = "_"
                    )
                )
                .setRatio(
                    StoreCommonUtil.getAspectRatioByWidth(
                        width = banner.addBanrImgWidth,
                        height = banner.addBanrImgHeight,
                        defaultRatio = 0.714f
                    )
                )
                .build()
        } else {
            ImageUiData.createBuilder(banner.imgFileNm)
                .setReplaceText(
                    concatString(
                        replaceTextTitle,
                        "펼침"
                    )
                )
                .setRatio(
                    StoreCommonUtil.getAspectRatioByWidth(
                        width = banner.imgWidth,
                        height = banner.imgHeight,
                        defaultRatio = 0.5f
                    )
                )
                .build()
        },
        useManualThumbnail = isMobileBannerExist,
        replaceText = concatString(
            replaceTextTitle,
            "비디오",
            separator = "_"
        )
        ,
        origin = banner
    )
}

fun getTImageMovingBannerUiData(bannerList: ArrayList<TImageMovingBannerListDiData>?): MovingBannerUiData? {
    if (bannerList == null) return null

    // safeGet returns a nullable entry; a null entry here gives a null cover.
    val bannerUiData = createBannerUiData(bannerList.safeGet(1))
    val bannerReplaceText = if (bannerUiData != null &&
        bannerUiData.origin != null) {
        // With no cover, the title is empty, but the video is still built before the null check
        // below.
        bannerUiData.origin.getBannerReplaceText()
    } else null

    val videoUiData = createVideoUiData(bannerList.safeGet(0), bannerReplaceText.orEmpty())

    if (bannerUiData == null || videoUiData == null) return null
    return MovingBannerUiData(bannerUiData, videoUiData).apply {
        // isTablet is assigned after construction from the application's activity context.
        isTablet = TabletUtils.isTablet(SsgApplication.sActivityContext)
    }
}
