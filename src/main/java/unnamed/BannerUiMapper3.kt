package unnamed

import com.api.banner.data.entity.BannerList

/**
 * Only image and image-background banners yield data; the ratio falls back to 3.8.
 */
fun createImageData(bannerList: BannerList?): ImageUiData? {
    return if (isImageBanner(bannerList)) {
        ImageUiData.createBuilder(bannerList?.getImgFileNm())
            .setRatio((bannerList.getRatioOrNull() ?: 3.8f))
            .setReplaceText(getBannerReplaceText(bannerList))
            .useRandomPlaceHolder()
            .build()
    }
    else {
        null
    }
}

fun resolveBannerType(banner: BannerList?): AdUiType {
    // Image types are checked first, so a banner matching both resolves to Image.
    if (isImageBanner(banner)) {
        return AdUiType.Image
    }

    if (isVideoBanner(banner)) {
        return AdUiType.Video
    }
    return AdUiType.Default
}

/**
 * Returns null unless the banner type code is video.
 */
fun createVideoData(bannerList: BannerList?): VideoData? {
    if (isVideoBanner(bannerList)) {
        return VideoBuilderFactory.createBuilder(bannerList?.getDataFileNm())
            .setThumbnailUrl(bannerList?.getImgFileNm())
            .setThumbnailResizeType(200)
            .setScaleType(2)
            .videoData
    }
    return null
}

fun isVideoBanner(bannerList: BannerList?): Boolean {
    return bannerList != null && BannerTypeCode.VIDEO.type == bannerList.getBanrTypeCd()
}

fun isImageBanner(bannerList: BannerList?): Boolean {
    return bannerList != null && (BannerTypeCode.IMAGE.type == bannerList.getBanrTypeCd() ||
            BannerTypeCode.IMAGE_BG.type == bannerList.getBanrTypeCd())
}

/**
 * A null or empty list gives null; the type comes from the second banner only, while the first
 * only supplies an image.
 */
fun getMenuAdBannerUiData(bannerList: ArrayList<BannerList>?): MenuAdBannerUiData? {
    return when {
        bannerList.isNullOrEmpty() -> {
            null
        }

        else -> {
            val firstBanner = bannerList.safeGet(0)
            val secondBanner = bannerList.safeGet(1)
            MenuAdBannerUiData(
                resolveBannerType(secondBanner),
                createImageData(firstBanner),
                createImageData(secondBanner),
                createVideoData(secondBanner),
                firstBanner,
                secondBanner
            )
        }
    }

}
