/*
 * Builds the display name of a selected component item, adding a store prefix for department
 * products.
 */
package unnamed

import android.content.Context
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem

class CmptItemOptionName(
    context: Context,
    prodStockAction: ProductOptionAction,
    pdCmptItemList: PDCmptItem,
) :
    ComponentItemStockInfo(context, prodStockAction, pdCmptItemList) {
    override val selectedOptionItemName: String get() {
        // For example, salestrNm "A" and itemNm "B" give "[A] ", then the add_cmpt_item text, a
        // space, and "B". Non-department products use the parent's name.
        return if (prodStockAction.stockService.isDeptProd) {
            String.format("[%s] %s %s",
                pdCmptItemList.salestrNm,
                context.getString(R.string.add_cmpt_item),
                pdCmptItemList.itemNm)
        } else {
            super.selectedOptionItemName
        }
    }
}
