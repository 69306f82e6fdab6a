package unnamed

import com.api.banner.data.entity.BannerList

/**
 * Returns null for a null banner, an empty imgFileNm, or an empty title and subtitle. A non-empty
 * banrDesc wins over maiTitleNm1, and null text becomes "".
 */
fun getBrandDescUiData(banr: BannerList?): BrandDescUiData? {
    if (banr == null) return null

    // Determine the maiTitleNm
    val maiTitleNm = when {
        !banr.banrDesc.isNullOrEmpty() -> banr.banrDesc
        else -> banr.maiTitleNm1
    }

    // imgFileNm is required, and at least one of maiTitleNm and subTitle must not be empty.

    val isImgFileNmNotEmpty = !banr.imgFileNm.isNullOrEmpty()
    val isMaiTitleNmOrSubTitleNotEmpty = !maiTitleNm.isNullOrEmpty() || !banr.subtitlNm1.isNullOrEmpty()

    if (!(isImgFileNmNotEmpty && isMaiTitleNmOrSubTitleNotEmpty)) {
        return null
    }

    val viewDataItem = BrandDescUiData(
        mainTitle = maiTitleNm ?: "",
        subTitle = banr.subtitlNm1 ?: "",
        origin = banr
    ).apply {
        // Keeps the default ratio when the banner has none.
        ratio = banr.getRatioOrNull() ?: ratio
    }

    return viewDataItem
}
