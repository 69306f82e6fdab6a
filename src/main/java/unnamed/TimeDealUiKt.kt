/*
 * Converts a live time-deal unit and its items into UI data. getTKilrTimeDealUiData creates one
 * StoreUiMaskSpec that all items share, maps each non-null item through toUiData, and returns null
 * when the item list is null or produces nothing. Each item's conversion builds its images, picks
 * colours by display mall, copies texts and flags, derives the selling state, and then reports to
 * the shared mask which optional views it has content for.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.item.TDealItemUnit
import com.minolio.feature.template.data.entity.unit.kilrtimedeal.TKilrTimeDealDiData
import unnamed.StringUtils.isValid
import unnamed.TKilrTimedealInnerUiData as KilrTimedealInnerUiData
import unnamed.TKilrTimedealUiData as TimedealUiData

/**
 * 실시간 타임딜 아이템 - 하위 UiData 로 변환
 */
fun TDealItemUnit.toUiData(parentData: TKilrTimeDealDiData, uiMaskSpec: StoreUiMaskSpec, bridgeCallback: ScreenContext): KilrTimedealInnerUiData {
    val thumb = ImageUiData.createBuilder(itemImgUrl).useRandomPlaceHolder().build()
    val festaImg = this.festaInfo?.let { festaInfo ->
        if (festaInfo.isFestaYn()) {
            // A festa badge is built only when festa info exists and its flag is set; otherwise
            // the badge is null.
            ImageUiData.createBuilder(festaInfo.festaUrl).setReplaceText(festaRplcTxt).build()
        } else {
            null
        }
    }

    // For the emart or grocery mall the title uses the brand background with gray900 text; other
    // malls use a gray900 background with gray100 text. Any exception while converting the
    // inventory quantity gives 0.
    val newData = KilrTimedealInnerUiData(
        imageData = thumb,
        festaBadgeImageData = festaImg,
        itemName1 = subTitleNm1 ?: "",
        titleBackgroundColor = if (bridgeCallback.displayMall.isEmartMallOrGrocery) R.color.emart_brand else R.color.gray900,
        titleTextColor = if (bridgeCallback.displayMall.isEmartMallOrGrocery) R.color.gray900 else R.color.gray100,
        itemName2 = maiTitleNm1 ?: "",
        title = maiTitleNm2 ?: "",
        itemTextColor = parentData.titleColrCdVal.toColorIntOrNull(),
        priceTextColor = parentData.iconColrCdVal.toColorIntOrNull(),
        hasValidItemUrl = isValid(itemLnkd),
        hasNoTimedealText = parentData.hasNoTimeDealText.isTrueY(),
        showCart = cartBtnYn.isTrueY(),
        hasExpsrStrikeOutPrc = parentData.hasExpsrStrikeOutPrc.isTrueY(),
        startDateVal = sellStrtDts,
        endDateVal = sellEndDts,
        invQty = try { usablInvQty.toInt() } catch (e: Exception) { 0 },
        useEmartIcon = bridgeCallback.displayMall.isEmartMallOrGrocery,
        deliveryInfos = BenefitMapper.getBenefitFromShppcstInfo(shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback)),
        origin = this
    )

    // The selling state is assigned after construction because it is derived from the finished
    // object.
    newData.sellState = newData.processSellingState()

    // Adds this item's slots to the mask shared by every item of the unit.
    uiMaskSpec.updateMask { newData.updateMaskSlots(this) }

    return newData
}

/**
 * Each slot pairs a view id with whether this item has content for it. Views that depend on price
 * report false whenever the price is invalid; for example, a valid strike-out price without a
 * price still reports false for tvStrikeOut.
 */
private fun KilrTimedealInnerUiData.updateMaskSlots(mask: StoreUiMaskSpec.SlotBinder) {
    mask.slot(ViewIds.tvTitle1, isValid(this.itemName1))
    mask.slot(ViewIds.tvTitle2, isValid(this.itemName2))
    mask.slot(ViewIds.vSpace, isValid(this.price))
    mask.slot(ViewIds.tvPrice, isValid(this.price))
    mask.slot(ViewIds.tvStrikeOut, isValid(this.price) && isValid(this.strikeOutPrice))
    mask.slot(ViewIds.rvBottomMark, isValid(this.price) && this.deliveryInfos.isNotEmpty())
}

/**
 * 실시간 타임딜 유닛 - 최상단 UiData 로 변환
 */
internal fun getTKilrTimeDealUiData(data: TKilrTimeDealDiData, hasHoriScroll: Boolean, bridgeCallback: ScreenContext): TimedealUiData? {
    return data.itemList?.let {
        // These six ids match the slots that updateMaskSlots reports for each item.
        val uiMaskSpec = StoreUiMaskSpec(listOf(ViewIds.tvTitle1, ViewIds.tvTitle2, ViewIds.vSpace, ViewIds.tvPrice, ViewIds.tvStrikeOut, ViewIds.rvBottomMark))

        it.mapIndexedNotNull { _, unit ->
            unit?.toUiData(data, uiMaskSpec, bridgeCallback)
        }.toList().takeIf {
            // A list with no convertible items becomes null, so no unit data is created.
            it.isNotEmpty()
        }?.let {
            TimedealUiData(it, hasHoriScroll, uiMaskSpec)
        }
    }
}
