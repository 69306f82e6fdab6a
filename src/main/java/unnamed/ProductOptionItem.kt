/*
 * Adapts one product option (optionInfo) to the BaseOptionItem contract. Most properties are
 * getters that are recomputed on every read. They draw on two sources: the option's own unit item,
 * for stock, names and price, and the shared item in prodStockAction.stockService, for order
 * limits, alarm and price display flags. optionInfo.depth marking the last select box decides
 * which title variant is used and whether a price is shown. getTotalPrice multiplies a quantity by
 * the option's computed unit price.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import kotlin.math.min

/**
 * depth goes to BaseOptionItem and selects the image entry. Last-select-box checks use
 * optionInfo.depth instead.
 */
open class ProductOptionItem(
    context: Context,
    prodStockAction: ProductOptionAction,
    depth: Int,
    val optionInfo: ProdOptionInfo,
) : BaseOptionItem(context, prodStockAction, depth) {
    // Resolved once, when the item is created
    private val resolvedItemTitle: String =
        if (isLastSelectBox(optionInfo.depth)) selectBoxLastItemName else selectBoxItemName

    override val type: Int get() {
        return 1
    }

    override val isSoldOut: Boolean get() {
        // This is a case-insensitive match. A missing unit item or flag counts as not sold out.
        return "Y".equals(optionInfo.uitemList?.soldOut, true)
    }

    override val onlyOptionName: String? get() {
        return optionInfo.optionName
    }

    override val selectedOptionItemName: String get() {
        // Joins the identifier and calcOptionName with no separator, so "01" and "Red" give
        // "01Red". An empty or null calcOptionName leaves only the identifier.
        val builder = StringBuilder(optionInfo.idetifier.orEmpty())
        optionInfo.calcOptionName?.takeIf { it.isNotEmpty() }?.let {
            builder.append(it)
        }
        return builder.toString()
    }

    override val itemTitle: String get() {
        return resolvedItemTitle
    }

    override val selectBoxLastItemName: String get() {
        var name = optionInfo.optionName.orEmpty()

        if (isSoldOut) {
            name += String.format(" (%s)", context.getString(StringResourceIds.pd_soldout))
        }

        // The quantity suffix requires !isSoldOut, so the sold-out and remaining-quantity suffixes
        // never appear together.
        optionInfo.uitemList?.let {
            if ("Y".equals(
                    it.invMngYn,
                    true
                ) && !isSoldOut
            ) {
                // Remaining stock is shown only when the option manages inventory (invMngYn) and
                // the shared item also enables quantity marking (invQtyMarkgYn).
                prodStockAction.stockService.item?.let { item ->
                    if ("Y".equals(
                            item.invQtyMarkgYn,
                            true
                        )
                    ) {
                        name += String.format(
                            " (%s%s%s)",
                            context.getString(StringResourceIds.remain_qty),
                            it.usablInvQty.toCommaFormat(),
                            context.getString(StringResourceIds.gae)
                        )
                    }
                }
            }
        }

        return name
    }

    override val selectBoxItemName: String get() {
        var name: String = optionInfo.optionName.orEmpty()
        // Judges sold-out by a totalQty of zero, not by the soldOut flag used in
        // selectBoxLastItemName.
        if (stockQty == 0) {
            name += String.format(" (%s)", context.getString(StringResourceIds.pd_soldout))
        }
        return name
    }

    override val selectBoxPrice: String get() {
        // Returns the best amount only when the item reports a single price for all options.
        // Otherwise it returns an empty string.
        return prodStockAction.stockService.isSamePrcYn.takeIf { it }?.let {
            optionInfo.uitemList?.bestAmt.toCommaFormat(
                context.getString(StringResourceIds.won)
            )
        } ?: ""
    }

    override var showAlarm: Boolean = false
        get() {
        // The getter ignores any assigned value. It is true when alarmBtnYn is "Y" or "S" in any
        // case, and false when the item or its buy info is null.
        return prodStockAction.stockService.item.let {
            it?.itemBuyInfo?.alarmBtnYn.equals(
                "Y",
                true
            ) || it?.itemBuyInfo?.alarmBtnYn.equals(
                "S",
                true
            )
        }
    }

    override val isEnableDel: Boolean
        get() = true

    override var image: Pair<String?, String?>? = null
        get() {
        // Returns null when optionDataPair is missing or depth is outside its range.
        return optionDataPair?.getOrNull(depth)?.let { Pair(it.first, it.second) }
    }

    override val state: ColorState get() {
        // Stock takes priority over selection, so a sold-out or zero-stock option is DISABLED even
        // when selected.
        return if (isSoldOut || stockQty == 0) {
            ColorState.DISABLED
        } else {
            if (selectState.isSelected) ColorState.SELECTED else ColorState.DEFAULT
        }
    }

    override val uItemId: String? get() {
        return optionInfo.uitemList?.uitemId
    }

    override val itemId: String? get() {
        return prodStockAction.stockService.item?.itemId
    }

    override val siteNo: String? get() {
        return prodStockAction.stockService.item?.siteNo
    }

    override val stockQty: Int get() {
        return optionInfo.totalQty
    }

    /**
     * maxCount, minCount and mltSellQty pass 1 as the toIntDef default. minCount and mltSellQty
     * read the same field.
     */
    override val maxCount: Int get() {
        return prodStockAction.stockService.item?.qtyMax.toIntDef(
            1
        )
    }

    override val minCount: Int get() {
        return prodStockAction.stockService.item?.mltSellQty.toIntDef(
            1
        )
    }

    override val mltSellQty: Int get() {
        return prodStockAction.stockService.item?.mltSellQty.toIntDef(
            1
        )
    }

    override val maxOnetOrdPsblQty: Int get() {
        // Uses the tighter of the daily and per-order limits: 5 per day and 3 per order give 3.
        // With no item it gives 1.
        return prodStockAction.stockService.item?.let {
            min(
                it.max1dyOrdPsblQty.toIntDef(
                    1
                ),
                it.maxOnetOrdPsblQty.toIntDef(
                    1
                )
            )
        } ?: 1
    }

    override val usablInvQty: Int get() {
        // Caps stock by maxCount: with maxCount 10, 4 in stock gives 4 and 20 in stock gives 10.
        return min(
            maxCount,
            optionInfo.uitemList?.usablInvQty.toIntDef(
                1
            )
        )
    }

    override val soldOutAlertMsg: String get() {
        return context.getString(StringResourceIds.uitem_soldout)
    }

    override val bestAmt: Int get() {
        return optionInfo.uitemList?.bestAmt.toIntDef(0)
    }

    override val optionDataPair: ArrayList<Pair<String, String>>? get() {
        return optionInfo.uitemList?.uitemOptnDataPair
    }

    override val price: String get() {
        return if (isLastSelectBox(optionInfo.depth)) selectBoxPrice else ""
    }

    override val salestrNm: String? get() {
        return optionInfo.uitemList?.salestrNm
    }

    override val salestrNo: String? get() {
        return optionInfo.uitemList?.salestrNo
    }

    /**
     * Example: qty 3 with calcOptionPrice "15000" gives 45000. Using Long matters because 100000 ×
     * 50000 = 5,000,000,000, which exceeds Int's range.
     */
    override fun getTotalPrice(qty: Int): Long {
        val saveQty = qty
        // A calcOptionPrice that is null or not an Int makes toIntOrNull return null, so the unit
        // price falls back to bestAmt.
        val saveUnitPrice = try {
            optionInfo.calcOptionPrice?.run { toIntOrNull() } ?: bestAmt
        } catch (e: Exception) {
            bestAmt
        }

        // The product is computed in Long.
        return saveQty.toLong() * saveUnitPrice
    }
}
