package unnamed

import android.graphics.Color
import com.minolio.feature.template.data.entity.unit.item.together._02.TTogetherItem02DiData
import unnamed.LinkItem as ClickActionWrapper

/**
 * Serves as the default for additionalLogic, so callers may omit that argument.
 */
private fun noOpAdditionalLogic(viewHolder: HolderInfo, position: Int) {
    // No operation is done here. This function is specifically kept empty.
}

/**
 * Returns null when data.banr is null; otherwise every missing text becomes "".
 */
fun getTTogetherItem02UiData(
    data: TTogetherItem02DiData,
    bridgeCallback: ScreenContext,
    additionalLogic: (HolderInfo, Int) -> Unit = ::noOpAdditionalLogic,
): TogetherItem02UiData? = data.banr?.let { banr ->
    TogetherItem02UiData(
        favoriteTitle = StringUtils2.replaceFilterWithString(data.maiTitleNm1 ?: ""),
        backgroundColor = StringUtils2.toColorIntSafe(data.bakgrndColrCdVal, Color.parseColor("#222222")),
        favoriteTitleColor = StringUtils2.toColorIntSafe(data.textColrCdVal, Color.WHITE),
        favoriteTitleStrokeColor = if (StringUtils2.isTrueY(data.hasTextBlack)) Color.BLACK else Color.WHITE,
        backgroundImage = ImageUiData.createBuilder(banr.imgFileNm)
            .removeDefaultReplaceText()
            .build(),
        productUiData = ProductUnitDataBuilder.getSwipeProductUnitData(
            list = data.itemList,
            bridgeCallback = bridgeCallback,
            seemoreImageCode = "COMPACT",
            backGroundImgClickAction = ClickActionWrapper({
                // The click action is attached only when linkUrl passes isValid; otherwise null is
                // passed.
                openBannerLink(data)
            }).takeIf { StringUtils2.isValid(data.linkUrl) },
            additionalLogic = additionalLogic,
        ),
        bannerImageType = BannerImageType.values().find { imageType ->
            val itemTemplateType = imageType.typeCd
            val actualType = data.itemList?.firstOrNull()?.itemImgType

            itemTemplateType == actualType
        } ?: BannerImageType.SQUARE,
        topTitle = banr.maiTitleNm1 ?: "",
        centerTitle = banr.subtitlNm1 ?: "",
        bottomTitle = banr.subtitlNm2 ?: "",
        bannerUrl = banr.lnkdUrl ?: "",
    )
}

private fun openBannerLink(
    data: TTogetherItem02DiData,
) {
    UrlOpener.openUrl(data.linkUrl)
}
