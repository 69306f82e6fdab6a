package unnamed

import com.api.banner.data.entity.BannerList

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
    // A null banner maps to null instead of a UI item.
    return if (banner != null) {
        // A banner with no ratio falls back to 1f.
        val imageUiData: ImageUiData = ImageUiData.createBuilder(banner.imgFileNm)
            .setRatio(banner.getRatioOrNull() ?: 1f)
            .setReplaceText(banner.banrRplcTextNm)
            .useRandomPlaceHolder()
            .build()

        ImageBannerUiData(
            imageUiData = imageUiData,
            advertise = banner.isAdvertise,
            mainTitle = replaceFilterWithString(
                concatString(
                    banner.maiTitleNm1,
                    banner.maiTitleNm2
                )
            ),
            subTitle = replaceFilterWithString(
                concatString(
                    banner.subtitlNm1,
                    banner.subtitlNm2
                )
            ),
            skinTypCd = "",
            hasBottomMargin = hasBottomMargin,
            linkInfo = banner
        )
    } else {
        null
    }
}
