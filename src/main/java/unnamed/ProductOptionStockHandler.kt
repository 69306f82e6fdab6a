/*
 * Adapts a single product option to the stock item contract. It derives order limits, sold-out
 * state and the displayed option name from the option info and from the stock service held by the
 * action. The count getters delegate to OptionStockHelper, and usablInvQty is capped by maxCount.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.math.min
import kr.co.minolio.R
import unnamed.OptionStockHelper.getMaxCount
import unnamed.OptionStockHelper.getMinCount
import unnamed.OptionStockHelper.getSiteName
import unnamed.OptionStockHelper.isSoldOut

@StabilityInferred(parameters = 0)
class ProductOptionStockHandler(
    context: Context,
    prodStockAction: ProdOptionListController,
    optionInfo: ProdOptionInfo
) : UnitStockItem(context, prodStockAction, optionInfo) {
    override val maxCount: Int
        /* 최대 주문수량 */
        get() = getMaxCount(
            prodStockAction.stockService,
            optionInfo
        )

    override val minCount: Int
        /* 최소 주문수량 */
        get() = getMinCount(
            prodStockAction.stockService,
            optionInfo
        )

    override val selectedOptionItemName: String
        /* 선택된 옵션아이템명 */
        get() = optionInfo.uitemList?.let {
            // When uitemList is null the name is empty; otherwise it is the site name followed by
            // the item name, and a null item name contributes nothing.
            var itemName = getSiteName(prodStockAction.stockService, it) + (it.itemNm ?: "")

            // The remaining quantity is appended only when the unit is inventory-managed, is not
            // sold out, and its item allows showing the quantity, with each flag compared to Y
            // ignoring case.
            if ("Y".equals(
                    it.invMngYn,
                    true
                ) && !isSoldOut && "Y".equals(
                    prodStockAction.stockService.item?.invQtyMarkgYn,
                    true
                )
            ) itemName += String.format(
                " (%s%s%s)",
                context.getString(R.string.remain_qty),
                getCommaFormat(optionInfo.totalQty.toLong()),
                context.getString(R.string.gae)
            )
            itemName

        } ?: ""

    override val usablInvQty: Int
        /* 구매가능수량 */
        get() = min(maxCount, (optionInfo.uitemList?.usablInvQty).toIntDef(1))

    override val isEnableDel: Boolean
        /* 삭제가능여부 */
        get() = optionInfo.enableDelete
    override val isSoldOut: Boolean
        /* 품절여부 */
        get() = isSoldOut(
            optionInfo, stockQty
        )

}
