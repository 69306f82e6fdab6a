/*
 * Picks a display type for a list of banners and turns one banner into image UI data with a ratio.
 * For STORE_LIST, STORE_DEPT and STORE_LIST_EM the ratio comes from the first banner's ratio, and
 * other types use the banner's own ratio.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun hasBannerTitle(banner: BannerList): Boolean {
    // A banner has a title when either its main title parts or its subtitle parts join to a
    // non-empty string.
    return (concatString(banner.maiTitleNm1, banner.maiTitleNm2).length > 0) ||
        (concatString(banner.subtitlNm1, banner.subtitlNm2).length > 0)
}

fun getBannerCollectionImageType(
    bannerList: ArrayList<BannerList>,
    useTitle: Boolean = true,
): BannerListType {
    // The titled type is only possible when useTitle is true, so passing false always gives
    // STORE_IMAGE.
    return if (useTitle && bannerList.contains { hasBannerTitle(it) }) {
        BannerListType.STORE_IMAGE_WITH_TITLE
    } else {
        BannerListType.STORE_IMAGE
    }
}

fun getStoreCollectionUiData(
    banner: BannerList?,
    type: BannerListType,
    firstBannerRatio: Float?,
): StoreCollectionUiData? {
    banner ?: return null
    val ratio = if (isFollowFirstItemRatio(type)) {
        // With no first ratio, STORE_LIST falls back to 1.463 and the other two types to 0.914.
        firstBannerRatio ?: when (type) {
            BannerListType.STORE_LIST -> 1.463f
            else -> 0.914f
        }
    } else {
        banner.getRatioOrNull() ?: 0.914f
    }

    return StoreCollectionUiData(
        imageData = ImageUiData.createBuilder(banner.imgFileNm)
            .setReplaceText(banner.getBannerReplaceText())
            .setRatio(ratio)
            .build(),
        banner = banner
    )
}

fun isFollowFirstItemRatio(displayType: BannerListType): Boolean {
    return (BannerListType.STORE_LIST == displayType)
        || (BannerListType.STORE_DEPT == displayType)
        || (BannerListType.STORE_LIST_EM == displayType)
}
