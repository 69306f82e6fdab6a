/*
 * Maps server banner entries into UI data for a menu ad slot. The type checks sort a banner into
 * image, video or plain by its banrTypeCd. Each builder returns data only when its type matches
 * and null otherwise. getMenuAdBannerUiData combines these for the first two list entries, taking
 * the slot's UI type from the second entry.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.AdAnimController.AdUiType

fun createImageData(bannerList: BannerList?): ImageUiData? {
    return if (isImageBanner(bannerList)) {
        ImageUiData.createBuilder(bannerList?.imgFileNm)
            .setRatio((bannerList.getRatioOrNull() ?: 3.8f))
            .setReplaceText(bannerList.getBannerReplaceText())
            .useRandomPlaceHolder()
            .build()
    }
    else {
        null
    }
}

fun resolveBannerType(banner: BannerList?): AdUiType {
    // Image types are checked first, so a banner matching both resolves to BannerWithImage.
    if (isImageBanner(banner)) {
        return AdUiType.BannerWithImage
    }

    if (isVideoBanner(banner)) {
        return AdUiType.BannerWithVideo
    }
    return AdUiType.Banner
}

fun createVideoData(bannerList: BannerList?): VideoData? {
    if (isVideoBanner(bannerList)) {
        return VideoBuilderFactory.createBuilder(bannerList?.dataFileNm)
            .setThumbnailUrl(bannerList?.imgFileNm)
            .setThumbnailResizeType(200)
            .setScaleType(2)
            .videoData
    }
    return null
}

fun isVideoBanner(bannerList: BannerList?): Boolean {
    // A null banner is never a video banner, so resolveBannerType falls through to Banner.
    return bannerList != null && BannerTypeCode.VIDEO.type == bannerList.banrTypeCd
}

fun isImageBanner(bannerList: BannerList?): Boolean {
    return bannerList != null && (BannerTypeCode.IMAGE.type == bannerList.banrTypeCd ||
            BannerTypeCode.IMAGE_BG.type == bannerList.banrTypeCd)
}

fun getMenuAdBannerUiData(bannerList: ArrayList<BannerList>?): MenuAdBannerUiData? {
    return when {
        bannerList.isNullOrEmpty() -> {
            null
        }

        else -> {
            // A one-element list still reaches this branch, so what secondBanner holds then
            // depends on what safeGet returns for index 1.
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
