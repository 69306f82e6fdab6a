package unnamed

import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData

/**
 * TEXT_BANNER_02 uses the Emart text banner's shape (icon, title, arrow, ad label) in every mall.
 * The unit has no display flags of its own: the arrow shows, corners stay square, and the
 * background colour (subtitlNm1) is filled only when the banner gives one. A null or empty list
 * gives an empty list.
 */
internal fun getTTextBanner2UiData(data: TBannerDiData.Text02): ArrayList<TEmTextBannerUiData> {
    return data.banrList.orEmpty().map { item ->
        val imgW = item.imgWidth
        val imgH = item.imgHeight
        // Width over height; 1.0 when either value is missing.
        val ratio = if (imgW.isNullOrEmpty() || imgH.isNullOrEmpty()) 1.0f else imgW.toFloat() / imgH.toFloat()
        TEmTextBannerUiData(
            removeArrow = false,
            isRounded = false,
            isBgColor = !item.subtitlNm1.isNullOrEmpty(),
            iconRatio = ratio,
            imgFileNm = item.imgFileNm ?: "",
            mainTitle = item.maiTitleNm1 ?: "",
            bgColor = item.subtitlNm1 ?: "",
            textColor = item.subtitlNm2 ?: "",
            lnkdUrl = item.lnkdUrl ?: "",
            replaceText = item.banrRplcTextNm ?: "",
            showAdLabel = item.isAdvertise,
            origin = item
        )
    }.toCollection(ArrayList())
}
