/*
 * A BaseOptionItem of type 4 that takes its price and quantity limits from
 * prodStockAction.stockService.item, reading them again on each access. Option, store and item
 * names and IDs are fixed to empty strings, and isSoldOut is always false. isEnableDel reports
 * enableDel, which starts false.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import java.util.ArrayList

class ProductStockInfo(context: Context, prodStockAction: ProductOptionAction) :
    BaseOptionItem(context, prodStockAction) {
    override var stockQty = 0

    private var enableDel = false

    override var optionDataPair: ArrayList<Pair<String, String>>? = null

    override val onlyOptionName = ""

    override val selectedOptionItemName = ""

    /**
     * This value is returned by maxOnetOrdPsblQty and starts at 0 until a caller sets it.
     */
    var maxOrdPsblQty = 0

    /**
     * Passes 0 as the toIntDef fallback, so the price depends on whatever item is current at the
     * time of the read.
     */
    override val bestAmt: Int
        get() {
            val item = prodStockAction.stockService.item
            return StringUtils.toIntDef(item?.price?.bestAmt, 0)
        }
    override val type: Int
        get() = 4

    /**
     * maxCount, minCount and mltSellQty use 1 as the toIntDef fallback, and usablInvQty simply
     * repeats maxCount.
     */
    override val maxCount: Int
        get() {
            val item = prodStockAction.stockService.item
            return StringUtils.toIntDef(item?.qtyMax, 1)
        }

    override val usablInvQty: Int
        get() = maxCount

    override val maxOnetOrdPsblQty: Int
        get() = maxOrdPsblQty

    override val minCount: Int
        get() {
            val item = prodStockAction.stockService.item
            return StringUtils.toIntDef(item?.qtyMin, 1)
        }

    /**
     * Multiplies as Long so totals beyond Int range survive: qty 3 with bestAmt 1,000,000,000
     * gives 3,000,000,000.
     */
    override fun getTotalPrice(qty: Int): Long {
        return qty.toLong() * bestAmt
    }

    override val mltSellQty: Int
        get() = StringUtils.toIntDef(prodStockAction.stockService.item?.mltSellQty, 1)

    override val isSoldOut: Boolean
        get() = false

    override val selectBoxItemName: String
        get() = ""

    override val selectBoxLastItemName: String
        get() = ""

    override val soldOutAlertMsg: String
        get() = ""

    override val isEnableDel: Boolean
        get() = enableDel

    override val salestrNm: String
        get() = ""

    override val salestrNo: String
        get() = ""

    override val itemId: String
        get() = ""

    override val uItemId: String
        get() = ""

    override val siteNo: String
        get() = ""

    override val selectBoxPrice: String
        get() = ""
}
