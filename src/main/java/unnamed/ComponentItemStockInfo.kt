/*
 * Adapts one PDCmptItem into the option item contract of its base class, so a component item can
 * be shown and counted like any other selectable option. Stock, price and quantity limits are read
 * from the item's fields each time they are accessed, and numeric fields go through toIntDef with
 * an explicit fallback. The display names are built from the item name, model name and a sold-out
 * label taken from string resources. Fields with no meaning for a component item return fixed
 * values: empty strings, null, or 1.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import unnamed.BaseOptionItem as ItemData

open class ComponentItemStockInfo(context: Context, prodStockAction: ProductOptionAction, val pdCmptItemList: PDCmptItem) : ItemData(context, prodStockAction) {

    /**
     * 0 is the fallback passed to toIntDef, and getTotalPrice multiplies by this amount.
     */
    override val bestAmt: Int get() = pdCmptItemList.bestAmt.toIntDef(0)

    override val uItemId: String get() = ""

    override val type: Int get() = 2
    /**
     * The match ignores case, so "y" also counts as sold out, and a null soldOut gives false.
     */
    override val isSoldOut: Boolean get() = "Y".equals(pdCmptItemList.soldOut, true)

    override val itemId: String get() = ""

    override val mltSellQty: Int get() = 1

    override val isEnableDel: Boolean get() = true

    override val itemTitle: String get() = selectBoxItemName

    override val selectedOptionItemName: String get() = String.format("%s %s", context.getString(R.string.add_cmpt_item), pdCmptItemList.itemNm)

    override val selectBoxItemName: String get() {
        // 상품명 (모델명) (품절여부)
        var str = pdCmptItemList.itemNm ?: ""
        // The model name is added in parentheses with no space before it, and only when it is
        // non-empty. For example, "Bag" with model "X1" becomes "Bag(X1)", and then "Bag(X1)
        // (<sold-out label>)" if the item is sold out.
        str += pdCmptItemList.mdlNm?.takeIf { it.isNotEmpty() }?.let { String.format("(%s)", it) } ?: ""
        if (isSoldOut) {
            str += String.format(" (%s)", context.getString(R.string.pd_soldout))
        }

        return str
    }

    override val selectBoxPrice: String get() {
        return pdCmptItemList.sellprc.toCommaFormat(context.getString(R.string.won))
    }

    /**
     * The product is computed as a Long so large totals don't overflow Int, e.g. 3 × 15000 =
     * 45000L.
     */
    override fun getTotalPrice(qty: Int) = qty.toLong() * bestAmt

    override val maxCount: Int get() = pdCmptItemList.qtyMax.toIntDef(1)

    override val minCount: Int get() = pdCmptItemList.qtyMin.toIntDef(1)

    /**
     * Usable stock is capped at maxCount: with qtyMax 5 and usablInvQty 10 this gives 5.
     */
    override val usablInvQty: Int get() = Math.min(maxCount, pdCmptItemList.usablInvQty.toIntDef(1))

    override val maxOnetOrdPsblQty: Int get() = maxCount

    override val stockQty: Int get() = usablInvQty

    override val onlyOptionName: String get() = ""

    override val soldOutAlertMsg: String get() {
        return context.getString(R.string.cmpt_soldout)
    }

    override val salestrNo: String? get() = pdCmptItemList.salestrNo

    override val salestrNm: String? get() = pdCmptItemList.salestrNm

    override val selectBoxLastItemName: String get() {
        return ""
    }

    override val siteNo: String get() {
        return ""
    }

    override val optionDataPair: ArrayList<Pair<String, String>>? get() {
        return null
    }
}
