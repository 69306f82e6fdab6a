/*
 * Stock option item for product detail, built on BaseOptionItem. Price, option name and the
 * sold-out flag come from the PDUItemList. The maximum count comes from the controller's stock
 * service item. Most text and id fields are fixed empty strings, and the quantity fields hold
 * whatever the caller assigns.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList

class ProdStockOptionItem(context: Context, prodStockAction: ProdOptionListController, private val pdUItemList: PDUItemList) : BaseOptionItem(context, prodStockAction) {
    /**
     * Set directly by the caller and returned unchanged as the base class values.
     */
    override var maxOnetOrdPsblQty: Int = 0

    override var stockQty: Int = 0

    @JvmField
    var enableDel: Boolean = false

    override var optionDataPair: ArrayList<Pair<String, String>>? = null

    override val bestAmt: Int
        get() = pdUItemList.bestAmt.toIntDef(0)

    /**
     * Reads plnpckSellUnitQty from the stock service's current item. toIntDef is still called with
     * a default of 0 when that item is null.
     */
    override val maxCount: Int get() {
        val ctgInfo = prodStockAction.stockService.item
        return ctgInfo?.plnpckSellUnitQty.toIntDef(0)
    }

    override val minCount: Int get() {
        return 1
    }

    override val mltSellQty: Int get() {
        return 1
    }

    override val selectedOptionItemName: String? get() {
        return pdUItemList.uitemOptnNm1
    }

    /**
     * Usable inventory mirrors maxCount, so it also comes from the stock service.
     */
    override val usablInvQty: Int get() {
        return maxCount
    }

    override val type: Int get() {
        return 4
    }

    /**
     * The comparison ignores case, so "y" also counts as sold out. Null or any other value means
     * available.
     */
    override val isSoldOut: Boolean get() {
        return "Y".equals(pdUItemList.soldOut, ignoreCase = true)
    }

    override val selectBoxItemName: String get() {
        return ""
    }

    override val selectBoxLastItemName: String get() {
        return ""
    }

    override val onlyOptionName: String get() {
        return ""
    }

    override val selectBoxPrice: String get() {
        return ""
    }

    /**
     * Returns 0 for any quantity.
     */
    override fun getTotalPrice(qty: Int): Long {
        return 0
    }

    override val itemId: String get() {
        return ""
    }

    override val uItemId: String get() {
        return ""
    }

    override val siteNo: String get() {
        return ""
    }

    override val soldOutAlertMsg: String get() {
        return ""
    }


    override val salestrNo: String get() {
        return ""
    }

    override val salestrNm: String get() {
        return ""
    }



    /**
     * Exposes enableDel, which stays false unless a caller sets it.
     */
    override val isEnableDel: Boolean
        get() = enableDel

}
