/*
 * Adapts a select-box option item and its unit-item data into the purchase-option shape, exposing
 * type, price, quantity limits and a display name as computed properties. Each getter reads the
 * nullable sources again on every access and parses numeric strings with a fixed default, so
 * missing or malformed data falls back to 0 or 1 instead of failing.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList

class DealSelectOptionItem(
    private val dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
    private val dealUItemList: DealUItemList?
) : PurchaseOptionBase() {

    override val type: DealProdType
        get() = DealProdType.OPTION

    override val itemId: String?
        get() = dealSelectBoxOptionItem?.dealCmptItemList?.itemId

    /**
     * A missing or unparsable bestAmt gives 0, so getTotalPrice then returns 0 for any quantity.
     */
    override val bestAmt: Int
        get() = StringUtils2.toIntDef(dealUItemList?.bestAmt, 0)

    override fun getTotalPrice(qty: Int): Long {
        // Widening to Long before multiplying keeps a large quantity times price from overflowing
        // Int; for example, 3 times 15000 gives 45000.
        return qty.toLong() * bestAmt
    }

    /**
     * Capped by maxCount: a usablInvQty of "10" with qtyMax "4" gives 4, and a missing usablInvQty
     * defaults to 1.
     */
    override val usablInvQty: Int
        get() = Math.min(maxCount, StringUtils2.toIntDef(dealUItemList?.usablInvQty, 1))

    override val minCount: Int
        get() = StringUtils2.toIntDef(dealUItemList?.qtyMin, 1)

    override val maxCount: Int
        get() = StringUtils2.toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.qtyMax, 1)

    override val mltSellQty: Int
        get() = StringUtils2.toIntDef(dealSelectBoxOptionItem?.dealCmptItemList?.mltSellQty, 1)

    override val selectedOptionItemName: String
        get() {
            // Option names 1 to 4 are joined with " / ", skipping null or empty ones; for example,
            // "Red", "" and "L" give "Red / L".
            val itemNamePart = StringBuilder()
            dealUItemList?.uitemOptnNm1?.takeIf { it.isNotEmpty() }?.let {
                itemNamePart.append(it)
            }
            dealUItemList?.uitemOptnNm2?.takeIf { it.isNotEmpty() }?.let {
                itemNamePart.append(if (itemNamePart.isEmpty()) "" else " / ").append(it)
            }
            dealUItemList?.uitemOptnNm3?.takeIf { it.isNotEmpty() }?.let {
                itemNamePart.append(if (itemNamePart.isEmpty()) "" else " / ").append(it)
            }
            dealUItemList?.uitemOptnNm4?.takeIf { it.isNotEmpty() }?.let {
                itemNamePart.append(if (itemNamePart.isEmpty()) "" else " / ").append(it)
            }
            // The component name always comes first, so a missing one gives " / Red / L", and no
            // option names give "Name / ".
            return String.format("%s / %s", dealSelectBoxOptionItem?.cmptOptionName ?: "", itemNamePart.toString())
        }

    override val maxOnetOrdPsblQty: Int
        get() {
            // Takes the smaller of the two limits, each defaulting to 1 when unparsable, so "5"
            // and "3" give 3; an absent component item gives 1.
            return dealSelectBoxOptionItem?.dealCmptItemList?.run {
                Math.min(StringUtils2.toIntDef(max1dyOrdPsblQty, 1), StringUtils2.toIntDef(maxOnetOrdPsblQty, 1))
            } ?: 1
        }

    override val optnBarInfo: OptnBarInfo?
        get() = dealSelectBoxOptionItem?.dealCmptItemList?.optnBarInfo

    override val indexName: String?
        get() = dealSelectBoxOptionItem?.indexName

    override val cmptOptionName: String?
        get() = dealSelectBoxOptionItem?.cmptOptionName
}
