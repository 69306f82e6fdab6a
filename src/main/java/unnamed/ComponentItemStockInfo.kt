package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem

open class ComponentItemStockInfo(context: Context, prodStockAction: ProductOptionAction, val pdCmptItemList: PDCmptItem) : ItemData(context, prodStockAction) {

    override fun getBestAmt(): Int = pdCmptItemList.bestAmt.toIntDef(0)

    override fun getUItemId(): String = ""

    override fun getType(): Int = 2
    /**
     * "y" also counts as sold out.
     */
    override fun isSoldOut(): Boolean = "Y".equals(pdCmptItemList.soldOut, true)

    override fun getItemId(): String = ""

    override fun getMltSellQty(): Int = 1

    override fun isEnableDel(): Boolean = true

    override fun getItemTitle(): String = selectBoxItemName

    override fun getSelectedOptionItemName(): String = String.format("%s %s", context.getString(R.string.add_cmpt_item), pdCmptItemList.itemNm)

    override fun getSelectBoxItemName(): String {
        // 상품명 (모델명) (품절여부)
        var str = pdCmptItemList.itemNm ?: ""
        // The model name is appended with no space, and an empty one adds nothing, e.g. "Bag" and
        // "A1" give "Bag(A1)", then the sold-out text in brackets.
        str += pdCmptItemList.mdlNm?.takeIf { it.isNotEmpty() }?.let { String.format("(%s)", it) } ?: ""
        if (isSoldOut) {
            str += String.format(" (%s)", context.getString(R.string.pd_soldout))
        }

        return str
    }

    override fun getSelectBoxPrice(): String {
        return pdCmptItemList.sellprc.toCommaFormat(context.getString(R.string.won))
    }

    /**
     * Example: qty 3 with bestAmt 1200 gives 3600.
     */
    override fun getTotalPrice(qty: Int) = ((qty * bestAmt)).toLong()

    override fun getMaxCount(): Int = pdCmptItemList.qtyMax.toIntDef(1)

    override fun getMinCount(): Int = pdCmptItemList.qtyMin.toIntDef(1)

    /**
     * Stock is capped by the max count, e.g. qtyMax "5" and usablInvQty "20" give 5; missing
     * values default to 1.
     */
    override fun getUsablInvQty(): Int = Math.min(maxCount, pdCmptItemList.usablInvQty.toIntDef(1))

    override fun getMaxOnetOrdPsblQty(): Int = maxCount

    override fun getStockQty(): Int = usablInvQty

    override fun getOnlyOptionName(): String = ""

    override fun getSoldOutAlertMsg(): String {
        return context.getString(R.string.cmpt_soldout)
    }

    override fun getSalestrNo(): String? = pdCmptItemList.salestrNo

    override fun getSalestrNm(): String? = pdCmptItemList.salestrNm

    override fun getSelectBoxLastItemName(): String {
        return ""
    }

    override fun getSiteNo(): String {
        return ""
    }

    override fun getOptionDataPair(): ArrayList<Pair<String, String>>? {
        return null
    }
}
