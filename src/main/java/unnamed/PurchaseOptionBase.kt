/*
 * Describes a purchasable option: its identity, display names, quantity limits, stock, and price
 * lookup.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo

abstract class PurchaseOptionBase {
    abstract val type: DealProdType?
    abstract val itemId: String?
    abstract val optnBarInfo: OptnBarInfo?
    abstract val selectedOptionItemName: String?
    abstract val cmptOptionName: String?
    abstract val indexName: String?
    abstract val minCount: Int
    abstract val maxCount: Int
    abstract val maxOnetOrdPsblQty: Int
    abstract val mltSellQty: Int
    abstract val usablInvQty: Int

    /**
     * The total is a Long computed by the subclass for a quantity.
     */
    abstract fun getTotalPrice(qty: Int): Long
    abstract val bestAmt: Int
}
