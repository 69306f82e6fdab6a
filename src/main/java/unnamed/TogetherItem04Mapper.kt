/*
 * Converts a "together item 04" template payload into UI data that holds a banner image, its
 * titles and a list of mini item cards. getTTogetherItem04UiData first checks the banner and item
 * list, then maps each item through ProductUnitHelper. For each item it runs the ad callback,
 * blanks the shipping info text, builds the card, and attaches log data from the callback by
 * index. buildItemTitle adds a bold brand name before the item name when the list view flag is on.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.item.together._04.TTogetherItem04DiData
import unnamed.TMiniItemListUiData as MiniItemListUiData
import unnamed.TTogetherItem04UiData as TogetherItem04UiData

fun buildItemTitle(itemUnit: ItemUnit, useItemListView: Boolean): SpannableStringBuilder {
    val brandNm = itemUnit.brandNm
    val builder = SpannableStringBuilder()

    // For brand "X" and name "Y" with list view on, the result is bold "X", then " ", then "Y";
    // with list view off or an empty brand, it is just "Y".
    if (useItemListView && brandNm.isNotEmpty()) {
        builder.append(getBoldString(brandNm))
        builder.append(" ")
    }

    builder.append(itemUnit.itemNm)

    return builder
}

fun getTTogetherItem04UiData(
    data: TTogetherItem04DiData,
    bridgeCallback: ScreenContext,
    itemProcessAd: ParamFunction<in ProductUnit, Unit>,
    itemReactingLogData: BinaryFunction<in Int, in ProductUnit, ReactingLogData?>
): TogetherItem04UiData? {
    // Returns null when there is no banner, when its first main title fails StringUtils2.isValid,
    // or when there are no items.
    if (!(data.banr != null && StringUtils2.isValid(data.banr.maiTitleNm1)) || data.itemList.isNullOrEmpty()) {
        return null
    }

    val useItemListView = StringUtils2.isTrueY(data.hasItemListView)
    val itemList = ArrayList<MiniItemListUiData>()

    // i counts every entry in data.itemList, skipped ones included, so the indices passed to the
    // log callback can have gaps.
    for ((i, oUnit) in data.itemList.withIndex()) {
        // The cast is unchecked; an entry that is not an ItemUnit throws ClassCastException.
        val unit = oUnit as ItemUnit
        // Items for which no product data can be built are left out of the list.
        val productUnitData = ProductUnitHelper.getProductUnitData(unit, bridgeCallback)?: continue

        itemProcessAd.invoke(productUnitData)

        // Each shipping entry's infoTxt is cleared before the benefit is computed from these same
        // entries.
        productUnitData.itemUnit.shppcstInfo?.forEach { shppcstInfo ->
            shppcstInfo.infoTxt = ""
        }

        val item = MiniItemListUiData(
            productUnitData,
            BenefitMapper.getBenefitFromShppcstInfo(
                productUnitData.itemUnit.shppcstInfo,
                UnitSetResolver.getUnitSet(bridgeCallback),
                true
            ),
            ImageUiData.createBuilder(unit.itemImgUrl)
                .setRatio(1f)
                .setReplaceText(unit.itemNm)
                .removeDefaultReplaceText()
                .useRandomPlaceHolder()
                .build(),
            BenefitMapper.getAdultDrawableType(
                unit,
                null,
                OnlyAdultDrawable.Anchor.EndAnchor
            ),
            buildItemTitle(unit, useItemListView),
            ProductUnitHelper.getDiscountRate(unit) ?: "",
            ProductUnitHelper.getPriceData(unit).dispPrice.toString(),
            data.isCornerRound,
            StringUtils2.isTrueY(data.showOnlyItemPrice)
        ).also { it.logData = itemReactingLogData.invoke(i, productUnitData) }

        itemList.add(item)
    }

    val ui = TogetherItem04UiData(
        ImageUiData.createBuilder(data.banr.imgFileNm)
            .setRatio(data.banr.getRatioOrNull() ?: 0.75f)
            .setReplaceText(data.banr.getBannerReplaceText())
            .useRandomPlaceHolder()
            .build(),
        data.banr.maiTitleNm1,
        data.banr.maiTitleNm2,
        data.banr.subtitlNm1,
        data.banr.subtitlNm2,
        itemList,
        data.useScoreFont(),
        useItemListView,
        data.banr
    )

    // The banner background color code sets textColor, and the current textColor is passed as the
    // fallback argument.
    ui.textColor = StringUtils2.toColorIntSafe(data.banr.bakgrndColrCdVal, ui.textColor)

    return ui
}
