/*
 * Turns event ItemUnit entries into ProductUnit display models: ProductUnitHelper builds the base
 * model, then the event path overrides the title, media flags, price and bottom benefit labels.
 * The list form returns one model. The scroll form wraps each model in an EventScrollInnerHolder
 * and passes it to one shared StoreUiMaskSpec that sets slots for five view ids. formatAmount and
 * the quantity rule supply the label texts.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.PUCustomComponentStyle

object EventItemUnitHelper {

// Formats an amount as "N억 M만원"; the last four digits are dropped
fun formatAmount(amountStr: String?): String {
    if (amountStr.isNullOrBlank()) return ""
    // Stops at the first character that isn't '0', and an all-zero string returns empty. The
    // length checks count the whole string, leading zeros included: five characters or fewer
    // returns empty, and more than twelve returns the cap.
    for (idx in amountStr.indices) {
        val digit = amountStr[idx]
        if (digit != '0') {
            if (amountStr.lastIndex < 4) return ""
            if (amountStr.lastIndex > 11) return "999억 9999만원"
            // For example, "123456789" becomes "12345" once the last four digits are dropped, then
            // splits into front "1" for 억 and back "2345" for 만. The two parts are joined by
            // StringUtils2.concatString with a space.
            var backValue = amountStr.removeRange(amountStr.lastIndex - 3, amountStr.length).toString()
            var frontValue = ""
            if (backValue.lastIndex > 3) {
                frontValue = backValue.slice(0..backValue.lastIndex - 4)
                backValue = backValue.slice(backValue.lastIndex - 3..backValue.lastIndex)
            }
            // Parsing strips leading zeros, so "0500" becomes "500만" and "0000" leaves no 만 part.
            val backValueStr = backValue.toIntOrNull()
            backValue = backValueStr?.toString() ?: backValue
            if (backValue != "0") {
                backValue += "만"
            } else {
                backValue = ""
            }
            frontValue = if (frontValue.lastIndex > -1) "${frontValue}억" else ""
            return "${StringUtils2.concatString(arrayOf(frontValue, backValue), " ")}원"
        }
    }
    return ""
}

/**
 * No-op default for additionalLogic.
 */
fun ignoreItem(holderInfo: HolderInfo, index: Int) {}

fun updateItemMask(productUnit: ProductUnit, binder: StoreUiMaskSpec.SlotBinder) {
    binder.slot(R.id.tvItemNm, productUnit.productNmNoMall.toString().isValid())
    binder.slot(R.id.tvDisplayPrice, productUnit.priceData.dispPrice.toString().isValid())
    binder.slot(R.id.tvUnitPrice, productUnit.priceData.unitPrice.toString().isValid())
    // Shown only when the untagged list is non-empty and the collapse flag is exactly false; a
    // null flag hides it.
    binder.slot(R.id.rvBottomMark, productUnit.bottomBenefits.listWithoutTag != null &&
        productUnit.bottomBenefits.listWithoutTag?.isNotEmpty() == true &&
        productUnit.isCollapseBottomBenefit == false)
    binder.slot(R.id.rvBottomMarkDarkPattern, (productUnit as? PuBenefitProvider)?.puBenefitList?.isNotEmpty() == true)
}

fun createBottomBenefits(
    event: ItemUnit?,
    labelSize: LabelSize2,
    textColor: String,
    bgColor: String
): BottomBenefitData {
    val bottomBenefits: MutableList<BenefitViewItem> = mutableListOf()
    // The amount label comes first and is added only when formatAmount returns text, so amounts of
    // four digits or fewer add nothing.
    if (event?.itemOrdAmt.isValid()) {
        formatAmount(event?.itemOrdAmt).takeIf { it.isNotEmpty() }?.let {
            bottomBenefits.add(
                createBenefitLabel(
                    key = "itemOrdAmt",
                    txt = it,
                    txtColor = textColor,
                    bgColor = bgColor,
                    size = labelSize
                )
            )
        }
    }
    // Quantity is used only in IN_FIELD mode and must parse as a positive unsigned number, so
    // negatives, text and zero are skipped. Values above 999999999 are shown as that cap before
    // comma formatting.
    if (event?.itemOrdQtyType == "IN_FIELD" && event.itemOrdQty.isValid()) {
        (event.itemOrdQty ?: "").toUIntOrNull()?.takeIf { it > 0u }?.let { qty ->
            bottomBenefits.add(
                createBenefitLabel(
                    key = "itemOrdQty",
                    txt = "${(if (qty > 999999999u) "999999999" else qty.toString()).toCommaFormat()}개 구매중",
                    txtColor = textColor ,
                    bgColor = bgColor,
                    size = labelSize
                )
            )
        }
    }

    // Every label goes into orgBenefits, and benefitList is always returned empty.
    val ad = mutableListOf<BenefitViewItem>()
    val common = mutableListOf<BenefitViewItem>()
    common.addAll(bottomBenefits)

    return BottomBenefitData(
        benefitList = ad,
        orgBenefits = common,
    )
}

fun createBenefitLabel(key: String, txt: String, txtColor: String, bgColor: String, size: LabelSize2): BenefitViewItem {
    val labelStyle =
        PUCustomComponentStyle(
            type = ComponentStyleType.LABEL_SOLID,
            size = size,
            colorSet = Pair2(bgColor, txtColor),
            cornerType = CornerShape.RECT,
            textStyle = FontWeight2.MEDIUM
        )

    // benefitType carries the key, "itemOrdAmt" or "itemOrdQty", so each label can be told apart;
    // Pair2 above takes the background color first.
    return BenefitViewItem(
        viewType = 401,
        data = BenefitLabelForCustom(_dispTxt = txt, componentOption = labelStyle),
        benefitType = key
    )
}

fun <T: ItemUnit> getEventItemListProductUnitData(
    itemUnit: T?,
    bridgeCallback: ScreenContext,
    titleColrCdVal: String
): ProductUnit? {
    // The list form uses ProductUnitItem with LABEL_XXS labels, and the scroll form uses
    // ProductUnitBenefits with LABEL_XS.
    return getEventItemProductUnitData(itemUnit, bridgeCallback, ProductUnitItem::class.java, titleColrCdVal, LabelSize2.LABEL_XXS)
}

fun <T: ItemUnit> getEventItemScrollProductUnitData(
    itemList: ArrayList<T>?,
    bridgeCallback: ScreenContext,
    titleColrCdVal: String,
    additionalLogic: (HolderInfo, pos: Int) -> Unit = ::ignoreItem
): EventItemScrollUiData? {
    val result = arrayListOf<HolderInfo>()
    val uiMaskSpec = StoreUiMaskSpec(
        ids = listOf(
            R.id.tvItemNm,
            R.id.tvDisplayPrice,
            R.id.tvUnitPrice,
            R.id.rvBottomMark,
            R.id.rvBottomMarkDarkPattern
        )
    )
    itemList?.forEach { item ->
        getEventItemProductUnitData(item, bridgeCallback, ProductUnitBenefits::class.java, titleColrCdVal, LabelSize2.LABEL_XS)?.let { productUnit ->
            uiMaskSpec.updateMask {
                updateItemMask(productUnit, this)
            }
            with (ItemViewFactory.create(EventScrollInnerHolder::class.java, productUnit)) {
                // result.size is the index this holder will take, so items that fail to convert
                // leave no gaps in positions.
                additionalLogic(this, result.size)
                result.add(this)
            }
        }
    }
    // Returns null when the list is null or empty, or when no item converts.
    return if (result.isEmpty()) null else EventItemScrollUiData(
        dataList = result,
        uiMaskSpec = uiMaskSpec
    )
}

fun <T: ItemUnit> getEventItemProductUnitData(
    itemUnit: T?,
    bridgeCallback: ScreenContext,
    clazz: Class<out ProductUnit>,
    titleColrCdVal: String,
    bottomBenefitLabelSize: LabelSize2
): ProductUnit? {
    val titleText: String =
        // 벨리데이션 처리
        if (titleColrCdVal.isEmpty()) "gray800"
        else titleColrCdVal

    // The color is written back into the caller's item before conversion, so ProductUnitHelper
    // sees the resolved value.
    itemUnit?.titleColrCdVal = titleText

    val productUnit =
        ProductUnitHelper.getProductUnitData(
            clazz,
            itemUnit,
            bridgeCallback,
            -1,
            theme = ProductThemeSelector.defaultProductThemeSet.basic,
            isEventItem = true
        )
    when (productUnit) {
        null -> {}
        else -> {
            productUnit.apply {
                repMediaData.setVideoImpossible(this.itemUnit)
                repMediaData.isShowAdBadge = false
                productNmNoMall = buildTitleText(this.itemUnit)
                // The title color doubles as the label text color, on a "primary_light"
                // background.
                bottomBenefits = createBottomBenefits(this.itemUnit, bottomBenefitLabelSize, titleText, "primary_light")
                priceData.run {
                    // unitPrice is cleared when isRentalItem() returns false or the display price
                    // is below 1; an unparseable price counts as 0.
                    if (this@apply.itemUnit.isRentalItem() == false || this@apply.itemUnit.displayPrc.toIntDef(0) < 1) {
                        this@apply.priceData = copy(unitPrice = "")
                    }
                }
                priceInfoBenefits = null
                topBenefits = null
            }
        }
    }

    return productUnit
}

/**
 * Puts a space between brand and item name only when both exist, and bolds the brand span; with
 * only a brand, the whole text is bold.
 */
private fun buildTitleText(event: ItemUnit): SpannableStringBuilder {
    val text = StringBuilder()

    val brandNm = event.brandNm.takeIf { it.isValid() } ?: ""
    if (brandNm.isNotEmpty()) text.append(brandNm)

    val itemNm = event.itemNm.takeIf { it.isValid() } ?: ""
    if (itemNm.isNotEmpty()) {
        if (text.isNotEmpty()) text.append(" ")
        text.append(itemNm)
    }

    val ssb = SpannableStringBuilder(text.toString())
    if (brandNm.isNotEmpty()) ssb.applyBold(0, brandNm.length)
    return ssb
}
}
