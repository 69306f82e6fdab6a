/*
 * Option row whose count limits, labels and sold-out state are recomputed from the option info and
 * the action's stock service on every property read. OptionStockHelper supplies the limits, the
 * site name and the sold-out check.
 */
package unnamed

import android.content.Context

/**
 * 재고/옵션 항목 클래스
 */
class StockOptionItem(context: Context, prodStockAction: ProductOptionAction, depth: Int, optionInfo: ProdOptionInfo) : ProductOptionItem(context, prodStockAction, depth, optionInfo) {
    /**
     * 최대수량 반환
     */
    override val maxCount: Int
        get() = OptionStockHelper.getMaxCount(prodStockAction.stockService, optionInfo)

    /**
     * 최소수량 반환
     */
    override val minCount: Int
        get() = OptionStockHelper.getMinCount(prodStockAction.stockService, optionInfo)
    /**
     * Gives the option name, or an empty string if it is null, plus either the sold-out text or a
     * remaining-quantity note. The note shows the comma-formatted totalQty between the remain_qty
     * and gae texts.
     */
    override val selectBoxLastItemName: String
        get() {
            var ret = optionInfo.optionName ?: ""
            if (isSoldOut) {
                ret += String.format(" (%s)", context.getString(StringResources.pd_soldout))
            } else {
                val uitem = optionInfo.uitemList
                val item = prodStockAction.stockService.item
                // Both flags must equal Y, ignoring case; a null uitem or item fails the check, so
                // no count is shown.
                if ("Y".equals(uitem?.invMngYn, ignoreCase = true) && "Y".equals(item?.invQtyMarkgYn, ignoreCase = true)) {
                    ret += String.format(" (%s%s%s)", context.getString(StringResources.remain_qty), StringUtils2.getCommaFormat(optionInfo.totalQty.toLong()), context.getString(StringResources.gae))
                }
            }
            return ret
        }

    /**
     * 선택된 아이템 노출명
     */
    override val selectedOptionItemName: String
        get() {
            val uitem = optionInfo.uitemList
            return if (uitem != null) {
                val siteName = OptionStockHelper.getSiteName(prodStockAction.stockService, uitem)
                siteName + (optionInfo.idetifier ?: "")
            } else ""
        }
    /**
     * The usable quantity is capped by maxCount.
     */
    override val usablInvQty: Int
        get() {
            val maxCount = maxCount
            val uitem = optionInfo.uitemList
            // A quantity the helper cannot use falls back to 1. For example, maxCount 5 with "3"
            // gives 3, and with null gives 1.
            val usableVal = StringUtils2.toIntDef(uitem?.usablInvQty, 1)
            return Math.min(maxCount, usableVal)
        }
    override val isEnableDel: Boolean
        get() = optionInfo.enableDelete
    /**
     * Sold-out state comes from the option info and stockQty, which are passed to
     * OptionStockHelper.
     */
    override val isSoldOut: Boolean
        get() = OptionStockHelper.isSoldOut(optionInfo, stockQty)
}
