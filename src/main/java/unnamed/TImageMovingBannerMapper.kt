package unnamed

import com.environs.SsgApplication
import com.minolio.feature.template.data.entity.unit.banner.TImageMovingBannerListDiData

/**
 * Returns null for a missing banner or an invalid image file name, so no cover is built without an
 * image.
 */
private fun createBannerUiData(banner: TImageMovingBannerListDiData?): BannerCoverUiData? {
    if (banner == null || !isValid(banner.getImgFileNm())) return null

    return BannerCoverUiData(
        imageUiData = ImageUiData.createBuilder(banner.getImgFileNm())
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
        mainTitle = banner.getSubtitlNm1(),
        isAdvertise = banner.isAdvertise,
        landingUrl = banner.getLnkdUrl().orEmpty(),
        origin = banner
    )
}

/**
 * replaceTextTitle is the cover banner's replace text and prefixes every alt text built here.
 */
private fun createVideoUiData(
    banner: TImageMovingBannerListDiData?,
    replaceTextTitle: String
): BannerVideoUiData? {
    if (banner == null) return null

    // A valid extra-size value marks a separate mobile banner. It switches the thumbnail source
    // and the expanded image's size fields and default ratio.
    val isMobileBannerExist = isValid(banner.getAddBanrSizVal())
    val videoData = VideoBuilderFactory.createBuilder(banner.getDataFileNm())
        .setThumbnailUrl(
            if (isMobileBannerExist) {
                banner.getBanrRplcTextNm()
            } else {
                banner.getImgFileNm()
            }
        )
        .setThumbnailResizeType(200)
        .setScaleType(2)
        .setLandingUrl(banner.getLnkdUrl())
        .setAutoRestart(false)
        .getVideoData()

    return BannerVideoUiData(
        videoData = videoData,
        ratio = banner.getRatioOrNull() ?: 0.5f,
        bannerHeight = banner.getImgHeight()?.toIntOrNull() ?: 0,
        backgroundColorCode = banner.getBakgrndColrCdVal(),
        landingUrl = banner.getLnkdUrl().orEmpty(),
        imageUiData = if (isMobileBannerExist) {
            // Mobile variant: ratio comes from the extra-size width and height, defaulting to
            // 0.714f.
            ImageUiData.createBuilder(banner.getImgFileNm())
                .setReplaceText(
                    concatString(
                        replaceTextTitle,
                        "펼침",
                        separator = "_"
                    )
                )
                .setRatio(
                    StoreCommonUtil.getAspectRatioByWidth(
                        displayWidth = banner.getAddBanrImgWidth(),
                        displayHeight = banner.getAddBanrImgHeight(),
                        defaultRatio = 0.714f
                    )
                )
                .build()
        } else {
            // Unlike the mobile branch, no separator is passed here. The ratio comes from the main
            // image size, defaulting to 0.5f.
            ImageUiData.createBuilder(banner.getImgFileNm())
                .setReplaceText(
                    concatString(
                        replaceTextTitle,
                        "펼침"
                    )
                )
                .setRatio(
                    StoreCommonUtil.getAspectRatioByWidth(
                        displayWidth = banner.getImgWidth(),
                        displayHeight = banner.getImgHeight(),
                        defaultRatio = 0.5f
                    )
                )
                .build()
        },
        isMobileBannerExist = isMobileBannerExist,
        bannerReplaceTextWithPostfix = concatString(
            replaceTextTitle,
            "비디오",
            separator = "_"
        )
        ,
        origin = banner
    )
}

/**
 * Index 1 is the cover image banner and index 0 the video banner. If either fails to map, the
 * whole unit is null.
 */
fun getTImageMovingBannerUiData(bannerList: ArrayList<TImageMovingBannerListDiData>?): MovingBannerUiData? {
    if (bannerList == null) return null

    // The cover is built first because its replace text titles the video alt texts. It is an empty
    // string when there is no cover.
    val bannerUiData = createBannerUiData(bannerList.safeGet(1))
    val bannerReplaceText = if (bannerUiData != null &&
        bannerUiData.origin != null) {
        bannerUiData.origin.getBannerReplaceText()
    } else null

    val videoUiData = createVideoUiData(bannerList.safeGet(0), bannerReplaceText.orEmpty())

    if (bannerUiData == null || videoUiData == null) return null
    return MovingBannerUiData(bannerUiData, videoUiData).apply {
        // Set after construction, from the application's activity context.
        isTablet = TabletUtils.isTablet(SsgApplication.sActivityContext)
    }
}
