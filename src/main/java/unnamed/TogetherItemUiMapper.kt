/*
 * Maps a together-item template's data into its UI model, returning null when the data has no
 * banner. Badge colors fall back to defaults on bad codes, and the product list gets a more link
 * only when a valid link URL exists. The banner image type follows the first item's image type.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.template.data.entity.unit.item.together._02.TTogetherItem02DiData
import unnamed.LinkItem as ClickActionWrapper
import unnamed.TTogetherItem02UiData as TogetherItem02UiData

/**
 * Default for additionalLogic, so callers that need no per-holder hook can omit it.
 */
private fun noOpAdditionalLogic(viewHolder: HolderInfo, position: Int) {
    // No operation is done here. This function is specifically kept empty.
}

fun getTTogetherItem02UiData(
    data: TTogetherItem02DiData,
    bridgeCallback: ScreenContext,
    additionalLogic: (HolderInfo, Int) -> Unit = ::noOpAdditionalLogic,
): TogetherItem02UiData? = data.banr?.let { banr ->
    TogetherItem02UiData(
        badgeTxt = StringUtils2.replaceFilterWithString(data.maiTitleNm1 ?: ""),
        badgeBgColor = StringUtils2.toColorIntSafe(data.bakgrndColrCdVal, Color.parseColor("#222222")),
        badgeTxtColor = StringUtils2.toColorIntSafe(data.textColrCdVal, Color.WHITE),
        titleTxtColor = if (StringUtils2.isTrueY(data.hasTextBlack)) Color.BLACK else Color.WHITE,
        imageData = ImageUiData.createBuilder(banr.imgFileNm)
            .removeDefaultReplaceText()
            .build(),
        itemList = ProductUnitDataBuilder.getSwipeProductUnitData(
            itemList = data.itemList,
            bridgeCallback = bridgeCallback,
            markType = "COMPACT",
            moreData = ClickActionWrapper({
                // Tapping more opens the template's linkUrl, not the banner's lnkdUrl.
                openBannerLink(data)
            }).takeIf { StringUtils2.isValid(data.linkUrl) },
            additionalLogic = additionalLogic,
        ),
        banrImgType = BannerImageType.values().find { imageType ->
            val itemTemplateType = imageType.typeCd
            // Example: if the first item's itemImgType matches no BannerImageType typeCd, or the
            // list is null or empty, SQUARE is used.
            val actualType = data.itemList?.firstOrNull()?.itemImgType

            itemTemplateType == actualType
        } ?: BannerImageType.SQUARE,
        mainTitle = banr.maiTitleNm1 ?: "",
        subTitle1 = banr.subtitlNm1 ?: "",
        subTitle2 = banr.subtitlNm2 ?: "",
        linkUrl = banr.lnkdUrl ?: "",
    )
}

private fun openBannerLink(
    data: TTogetherItem02DiData,
) {
    UrlOpener.openUrl(data.linkUrl)
}
