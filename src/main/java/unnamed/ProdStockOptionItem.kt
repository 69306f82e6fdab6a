package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList

/**
 * Most price, id and name getters return "" or 0, so only quantity, name and sold-out state come
 * from data.
 */
class ProdStockOptionItem(context: Context, prodStockAction: ProdOptionListController, private val pdUItemList: PDUItemList) : BaseOptionItem(context, prodStockAction) {
    /**
     * Set directly by the caller and returned unchanged by the matching getters below.
     */
    @JvmField
    var maxOnetOrdPsblQty: Int = 0

    @JvmField
    var stockQty: Int = 0

    @JvmField
    var enableDel: Boolean = false

    @JvmField
    var optionDataPair: ArrayList<Pair<String, String>>? = null

    override val bestAmt: Int
        get() = pdUItemList.bestAmt.toIntDef(0)

    override fun getMaxCount(): Int {
        val ctgInfo = prodStockAction.stockService.getItem()
        // Reads plnpckSellUnitQty from the stock service's current item, with toIntDef(0) as the
        // fallback when the item or value is missing.
        return ctgInfo?.plnpckSellUnitQty.toIntDef(0)
    }

    override fun getMinCount(): Int {
        return 1
    }

    override fun getMltSellQty(): Int {
        return 1
    }

    override fun getSelectedOptionItemName(): String? {
        return pdUItemList.uitemOptnNm1
    }

    /**
     * Usable inventory equals the max count, not stockQty.
     */
    override fun getUsablInvQty(): Int {
        return getMaxCount()
    }

    override fun getType(): Int {
        return 4
    }

    override fun isSoldOut(): Boolean {
        // The check ignores case, so "y" also counts as sold out. Null or any other value means
        // available.
        return "Y".equals(pdUItemList.soldOut, ignoreCase = true)
    }

    override fun getSelectBoxItemName(): String {
        return ""
    }

    override fun getSelectBoxLastItemName(): String {
        return ""
    }

    override fun getOnlyOptionName(): String {
        return ""
    }

    override fun getSelectBoxPrice(): String {
        return ""
    }

    override fun getTotalPrice(qty: Int): Long {
        return 0
    }

    override fun getItemId(): String {
        return ""
    }

    override fun getUItemId(): String {
        return ""
    }

    override fun getSiteNo(): String {
        return ""
    }

    override fun getSoldOutAlertMsg(): String {
        return ""
    }

    override fun getStockQty(): Int {
        return stockQty
    }

    override fun getSalestrNo(): String {
        return ""
    }

    override fun getSalestrNm(): String {
        return ""
    }

    override fun getOptionDataPair(): ArrayList<Pair<String, String>>? {
        return optionDataPair
    }

    override fun getMaxOnetOrdPsblQty(): Int {
        return maxOnetOrdPsblQty
    }

    override val isEnableDel: Boolean
        get() = enableDel

}
