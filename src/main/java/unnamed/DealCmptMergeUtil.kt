/*
 * Turns a deal's component items and their display entries into DealItemData rows.
 * convertDealCmptMergeItems pairs each entry of dealCmptItemList with the dispDealCmptList entry
 * at the same index. For each row it fills a product unit, stock and replacement button state, a
 * sold-out flag, remaining-quantity text, a store-benefit flag and an accessibility description.
 * getDealCmptMergeItemListAndShowAll then puts a placeholder row with itemIndex -1 in front of the
 * rows.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealDispDealCmptList
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme
import java.util.Locale

// 딜에 포함된 merge item, cmpt merge item

fun createProductUnit(bridgeCallback: ScreenContext, dispDealCmptList: DealDispDealCmptList): ProductUnit {
    // The mall check chooses the unit set and the theme as one pair: FOOD with the emall basic
    // theme, or BASIC with the default basic theme.
    val (globalUnitSet, productTheme) = bridgeCallback.displayMall
        .isEmartMallOrGrocery()
        .let { emall ->
            if (emall) GlobalUnitSet.FOOD to ProductThemeSelector.getEmallProductThemeSet().basic
            else GlobalUnitSet.BASIC to ProductThemeSelector.defaultProductThemeSet.basic
        }

    return ProductUnitHelper.getProductUnitData(dispDealCmptList, bridgeCallback, -1, globalUnitSet, productTheme)
}

/**
 * Starts from the numbered label with a 1-based position, so index 0 reads as 1. It then appends
 * the remaining-quantity text and the current replacement text, each only when non-empty and each
 * after a comma.
 */
fun buildAccessibilityDescription(i: Int, item: DealItemData): String {
    var text = SsgApplication.getContext().getString(StringResourceIds.accessibility_deal_cmpt_item_num, i + 1)

    item.remainedQuantity?.takeIf { it.isNotEmpty() }?.let { text += (", ${it}") }
    item.productUnit?.repMediaData?.viewRplcTxt?.takeIf { it.isNotEmpty() }?.let { text += ", ${it}" }

    return text
}

/**
 * Placeholder row with empty lists and no sticky entries; itemIndex -1 keeps it apart from real
 * rows, which start at 0.
 */
fun createEmptyMergeItem(): DealItemData = DealItemData(
    cmptItemList = DealCmptItemList(),
    dispDealCmptList = DealDispDealCmptList(),
    anchorData = CmptStickyData(arrayListOf())
).also { it.itemIndex = -1 }

fun convertDealCmptMergeItems(
    bridgeCallback: ScreenContext,
    dealInfo: DealInfo?,
    dealItem: DealItem?
): ArrayList<DealItemData>? {
    // Returns null, not an empty list, when the info is missing or either list is null or empty.
    return if (dealInfo == null || dealInfo.dealCmptItemList.isNullOrEmpty() || dealInfo.dispDealCmptList.isNullOrEmpty()) {
        null
    } else {
        ArrayList<DealItemData>().also {
            // Rows follow dealCmptItemList order, and indexes past the end of dispDealCmptList are
            // skipped. For example, 3 items with 2 display entries give 2 rows, with indexes 0 and
            // 1.
            dealInfo.dealCmptItemList?.forEachIndexed { i, dealCmptItemList ->
                dealInfo.dispDealCmptList?.getOrNull(i)?.let { dispDealCmptList ->
                    DealItemData(dealCmptItemList, dispDealCmptList, StickyDataProvider.getStickyData(dealCmptItemList)).apply {
                        itemIndex = i
                        // Zero-padded: index 0 gives "01" and index 11 gives "12"; longer numbers
                        // such as 100 are kept whole.
                        itemNum = String.format(Locale.KOREA, "%02d", i + 1)
                        productUnit = createProductUnit(bridgeCallback, dispDealCmptList)
                        // Stock and replacement info is applied only when the product unit has rep
                        // media data.
                        productUnit?.repMediaData?.let { applyStockAndReplaceInfo(it, dealItem, dispDealCmptList) }
                        // Stays an empty string when the usable quantity is null or empty.
                        remainedQuantity =
                            dispDealCmptList.totalUsablInvQty?.takeIf { it.isNotEmpty() }?.let { SsgApplication.getContext().getString(StringResourceIds.deal_total_usabl_inv_qyt, it) }.orEmpty()

                        isOption = dealCmptItemList.itemSellTypeCd == "20"

                        val isSoldOut = isSoldOut(dispDealCmptList)
                        productUnit?.repMediaData?.let {
                            it.isSoldOut = isSoldOut
                        }
                        isMyStoreYn = hasStoreBenefit(dealCmptItemList.itemRegDivCd, dispDealCmptList.benefitGrp2)
                        // Must run last. The description reads remainedQuantity and the existing
                        // replacement text, then overwrites that text with the combined result.
                        productUnit?.repMediaData?.viewRplcTxt = buildAccessibilityDescription(i, this)
                    }.also { itemList -> it.add(itemList) }
                }
            }
        }
    }
}

/**
 * False unless the user is logged in, a benefit list exists and the registration code is "20". In
 * that case it is true when any benefit has one of the listed type codes.
 */
private fun hasStoreBenefit(itemRegDivCd: String?, benefitList: ArrayList<BenefitUnit>?): Boolean {
    return LoginChecker.isLogin().let {
        when {
            it.not() -> {
                false
            }

            benefitList == null -> {
                false
            }

            itemRegDivCd == "20" -> {
                benefitList.firstOrNull { b ->
                    when (b.type) {
                        "90", "91", "93", "100" -> true
                        else -> false
                    }
                } != null
            }

            else -> {
                false
            }
        }
    }
}

/**
 * Always clears the video URL. The in-stock button flag is assigned only when the deal is an alarm
 * target and the entry shows the arrival button; otherwise it keeps its prior value.
 */
private fun applyStockAndReplaceInfo(repMediaData: PURepMedia, dealItem: DealItem?, dispDealCmptList: DealDispDealCmptList) {
    repMediaData.avvData.videoUrl = ""

    val dealWhinAlarmTargetYn = "Y" == dealItem?.dealWhinAlarmTargetYn
    if (dealWhinAlarmTargetYn && ("Y" == dispDealCmptList.arrivalNotiBtnDispYn)) {
        repMediaData.isInStockBtnDisplayable = if (dispDealCmptList.alarmUrl.isNullOrEmpty()) false else true
    }

    repMediaData.inStockAlarmUrl = dispDealCmptList.alarmUrl
    // The replacement button shows only for a non-empty URL; both URLs are copied as they are,
    // null included.
    repMediaData.isRplcBtnDisplayable = if (dispDealCmptList.replaceDispUrl.isNullOrEmpty()) false else true
    repMediaData.rplcProductUrl = dispDealCmptList.replaceDispUrl
}

/**
 * Sold out when either the sold-out flag or the stopped-selling flag is "Y".
 */
private fun isSoldOut(dispDealCmptList: DealDispDealCmptList): Boolean {
    return when {
        dispDealCmptList.soldOutYn == "Y" -> true
        dispDealCmptList.stoppedSellingYn == "Y" -> true
        else -> false
    }
}

/**
 * Returns a new empty list for null or empty input. Otherwise the placeholder row comes first,
 * then the input rows, so two rows give three.
 */
fun getDealCmptMergeItemListAndShowAll(cmptMergeItems: ArrayList<DealItemData>?): ArrayList<DealItemData> = cmptMergeItems?.takeIf { it.isNotEmpty() }?.let {
    val dealCmptMergeItemListNew: ArrayList<DealItemData> = arrayListOf()
    dealCmptMergeItemListNew.add(0, createEmptyMergeItem())
    dealCmptMergeItemListNew.addAll(it)
    dealCmptMergeItemListNew
} ?: arrayListOf()
