/*
 * Converts a nullable BannerList into UI models: getTImageBannerUiData builds a single image
 * banner, and getTImageHorizontalBannerUiData picks one of two private mappers for a horizontal
 * banner, depending on the top display mall. Both public functions return null for a null banner
 * and keep the source banner object on the result.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import unnamed.TImageBannerUiData as ImageBannerUiData

/**
 * 단일 배너 데이터를 [ImageBannerUiData]로 변환
 * @param banner 배너 리스트 아이템
 * @param hasBottomMargin 하단 여백 사용 여부
 * @return [ImageBannerUiData]
 */
fun getTImageBannerUiData(
    banner: BannerList?,
    hasBottomMargin: Boolean
): ImageBannerUiData? {
    // A null banner returns null. Otherwise the image uses ratio 1f when getRatioOrNull gives
    // none, and it uses a random placeholder.
    return if (banner != null) {
        val imageUiData: ImageUiData = ImageUiData.createBuilder(banner.imgFileNm)
            .setRatio(banner.getRatioOrNull() ?: 1f)
            .setReplaceText(banner.banrRplcTextNm)
            .useRandomPlaceHolder()
            .build()

        // Each title joins its two banner parts with concatString before the filter replacement.
        // htmlText is always empty here.
        ImageBannerUiData(
            imageData = imageUiData,
            isAd = banner.isAdvertise,
            mainTitle = StringUtils.replaceFilterWithString(
                concatString(
                    banner.maiTitleNm1,
                    banner.maiTitleNm2
                )
            ),
            subTitle = StringUtils.replaceFilterWithString(
                concatString(
                    banner.subtitlNm1,
                    banner.subtitlNm2
                )
            ),
            htmlText = "",
            hasBottomMargin = hasBottomMargin,
            origin = banner
        )
    } else {
        null
    }
}

private fun mapRankedBanner(
    banner: BannerList,
    isRound: Boolean,
    showMargin: Boolean,
): HorizontalBannerUiData {
    // Null title, subtitle and icon fields become empty strings, so the horizontal model never
    // receives null text.
    return HorizontalBannerUiData(
        banner.maiTitleNm1 ?: "",
        banner.maiTitleNm2 ?: "",
        banner.subtitlNm1 ?: "",
        banner.subtitlNm2 ?: "",
        banner.isAdvertise,
        showMargin,
        banner.iconTgtLst ?: "",
        banner
    ).apply {
        // Keeps the model's default ratio when the banner has none.
        ratio = banner.getRatioOrNull() ?: ratio
        isCornerRound = isRound
        // Ranking data is set only for a non-blank rank whose integer value is above zero. A rank
        // of "0", a blank rank or a null rank leaves rankingData unset. The fluctuation order and
        // type go through getRankingFlucData.
        if (!banner.rank.isNullOrBlank() && (banner.rank?.toInt() ?: 0) > 0) {
            rankingData = RankingDao(
                banner.rank.toTwoDigitString(),
                getRankingFlucData(banner.flucOrdr, banner.flucType)
            )
        }
    }
}

private fun mapImageBanner(
    banner: BannerList,
    showMargin: Boolean
): HorizontalBannerUiData {
    return HorizontalBannerUiData(
        banner.maiTitleNm1 ?: "",
        banner.maiTitleNm2 ?: "",
        banner.subtitlNm1 ?: "",
        banner.subtitlNm2 ?: "",
        banner.isAdvertise,
        showMargin,
        banner.iconTgtLst ?: "",
        banner
    ).apply {
        // Unlike the ranked mapper, this one fills the link and the image, and a missing link
        // becomes an empty string.
        linkUrl = banner.lnkdUrl ?: ""
        imageData = ImageUiData.createBuilder(banner.imgFileNm)
            .setRatio(banner.getRatioOrNull() ?: 1f)
            .setReplaceText(banner.getBannerReplaceText())
            .useRandomPlaceHolder()
            .build()
        isOpen = banner.newYn.isTrueY(true)
    }
}

fun getTImageHorizontalBannerUiData(
    banner: BannerList?,
    data: TBannerDiData.ImageHorizontal
): HorizontalBannerUiData? {
    // When isEmartMallOrGrocery is true for the top display mall, the ranked mapper is used, with
    // rounding and margin read from data and null flags counted as false. Otherwise the image
    // mapper is used, with margin from hasUiMargin.
    return banner?.run {
        if (MallManager.getTopDisplayMall().isEmartMallOrGrocery) {
            val isRound = data.hasImgRounded?.isTrueY() ?: false
            val showMargin = data.hasImgMargin?.isTrueY() ?: false
            mapRankedBanner(this, isRound, showMargin)
        } else {
            val showMargin = data.hasUiMargin.isTrue()
            mapImageBanner(this, showMargin)
        }
    }
}
