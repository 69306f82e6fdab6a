package unnamed

import android.content.Context
import androidx.core.util.Pair
import kotlin.math.min

open class ProductOptionItem(
    context: Context,
    prodStockAction: ProductOptionAction,
    depth: Int,
    val optionInfo: ProdOptionInfo,
) : BaseOptionItem(context, prodStockAction, depth) {
    // Resolved once, when the item is created
    private val itemTitle: String =
        if (isLastSelectBox(optionInfo.depth)) getSelectBoxLastItemName() else getSelectBoxItemName()

    override fun getType(): Int {
        return 1
    }

    override fun isSoldOut(): Boolean {
        // Case-insensitive match on "Y"; a null item list or flag counts as not sold out.
        return "Y".equals(optionInfo.uitemList?.getSoldOut(), true)
    }

    override fun getOnlyOptionName(): String? {
        return optionInfo.optionName
    }

    override fun getSelectedOptionItemName(): String {
        // Identifier and calculated name are joined with no separator, e.g. "A" + "Red" gives
        // "ARed".
        val builder = StringBuilder(optionInfo.idetifier.orEmpty())
        optionInfo.calcOptionName?.takeIf { it.isNotEmpty() }?.let {
            builder.append(it)
        }
        return builder.toString()
    }

    override fun getItemTitle(): String {
        return itemTitle
    }

    /**
     * The last select box adds either a sold-out suffix or a remaining-quantity suffix, never
     * both.
     */
    override fun getSelectBoxLastItemName(): String {
        var name = optionInfo.optionName.orEmpty()

        if (isSoldOut()) {
            name += String.format(" (%s)", context.getString(StringResourceIds.pd_soldout))
        }

        optionInfo.uitemList?.let {
            // Remaining quantity is shown only for inventory-managed options that are not sold out
            // and whose item has the quantity-marking flag set to "Y".
            if ("Y".equals(
                    it.getInvMngYn(),
                    true
                ) && !isSoldOut()
            ) {
                prodStockAction.stockService.getItem()?.let { item ->
                    if ("Y".equals(
                            item.getInvQtyMarkgYn(),
                            true
                        )
                    ) {
                        name += String.format(
                            " (%s%s%s)",
                            context.getString(StringResourceIds.remain_qty),
                            it.getUsablInvQty().toCommaFormat(),
                            context.getString(StringResourceIds.gae)
                        )
                    }
                }
            }
        }

        return name
    }

    /**
     * Earlier select boxes use the total quantity rather than the sold-out flag to decide the
     * suffix.
     */
    override fun getSelectBoxItemName(): String {
        var name: String = optionInfo.optionName.orEmpty()
        if (getStockQty() == 0) {
            name += String.format(" (%s)", context.getString(StringResourceIds.pd_soldout))
        }
        return name
    }

    override fun getSelectBoxPrice(): String {
        // The price is shown only when every option shares one price; otherwise an empty string.
        return prodStockAction.stockService.isSamePrcYn().takeIf { it }?.let {
            optionInfo.uitemList?.getBestAmt().toCommaFormat(
                context.getString(StringResourceIds.won)
            )
        } ?: ""
    }

    override fun getShowAlarm(): Boolean {
        // The alarm shows for flag "Y" or "S", case-insensitive; with no item loaded it stays
        // hidden.
        return prodStockAction.stockService.getItem().let {
            it?.getItemBuyInfo()?.getAlarmBtnYn().equals(
                "Y",
                true
            ) || it?.getItemBuyInfo()?.getAlarmBtnYn().equals(
                "S",
                true
            )
        }
    }

    override val isEnableDel: Boolean
        get() = true

    override fun getImage(): Pair<String, String>? {
        // Picks the option pair at this item's depth, or null when the list is shorter.
        return getOptionDataPair()?.getOrNull(depth)
    }

    override fun getState(): ColorState {
        // The disabled state takes priority over selection.
        return if (isSoldOut() || getStockQty() == 0) {
            ColorState.DISABLED
        } else {
            if (selectState.isSelected) ColorState.SELECTED else ColorState.DEFAULT
        }
    }

    override fun getUItemId(): String? {
        return optionInfo.uitemList?.getUitemId()
    }

    override fun getItemId(): String? {
        return prodStockAction.stockService.getItem()?.getItemId()
    }

    override fun getSiteNo(): String? {
        return prodStockAction.stockService.getItem()?.getSiteNo()
    }

    override fun getStockQty(): Int {
        return optionInfo.totalQty
    }

    override fun getMaxCount(): Int {
        // Passes 1 as the default when there is no item or no limit value.
        return prodStockAction.stockService.getItem()?.getQtyMax().toIntDef(
            1
        )
    }

    override fun getMinCount(): Int {
        return prodStockAction.stockService.getItem()?.getMltSellQty().toIntDef(
            1
        )
    }

    override fun getMltSellQty(): Int {
        return prodStockAction.stockService.getItem()?.getMltSellQty().toIntDef(
            1
        )
    }

    override fun getMaxOnetOrdPsblQty(): Int {
        // Uses the stricter of the daily and per-order limits, e.g. 5 and 3 gives 3; 1 when no
        // item is loaded.
        return prodStockAction.stockService.getItem()?.let {
            min(
                it.getMax1dyOrdPsblQty().toIntDef(
                    1
                ),
                it.getMaxOnetOrdPsblQty().toIntDef(
                    1
                )
            )
        } ?: 1
    }

    override fun getUsablInvQty(): Int {
        // Usable stock is capped by the maximum order count.
        return min(
            getMaxCount(),
            optionInfo.uitemList?.getUsablInvQty().toIntDef(
                1
            )
        )
    }

    override fun getSoldOutAlertMsg(): String {
        return context.getString(StringResourceIds.uitem_soldout)
    }

    override fun getBestAmt(): Int {
        return optionInfo.uitemList?.getBestAmt().toIntDef(0)
    }

    override fun getOptionDataPair(): ArrayList<Pair<String, String>>? {
        return optionInfo.uitemList?.getUitemOptnDataPair()
    }

    override fun getPrice(): String {
        return if (isLastSelectBox(optionInfo.depth)) getSelectBoxPrice() else ""
    }

    override fun getSalestrNm(): String? {
        return optionInfo.uitemList?.getSalestrNm()
    }

    override fun getSalestrNo(): String? {
        return optionInfo.uitemList?.getSalestrNo()
    }

    override fun getTotalPrice(qty: Int): Long {
        // The unit price is the calculated option price when it parses as an Int, otherwise the
        // best amount, e.g. qty 3 and "1500" gives 4500.
        val saveQty = qty
        val saveUnitPrice = try {
            optionInfo.calcOptionPrice?.run { toIntOrNull() } ?: getBestAmt()
        } catch (e: Exception) {
            getBestAmt()
        }

        // The product is computed in Int and only then widened to Long.
        return (saveQty * saveUnitPrice).toLong()
    }
}
