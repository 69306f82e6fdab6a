/*
 * Holds the option-bar selection state for one product: the options the user has added, the views
 * built for components, pack items, freebies, desired delivery day and user input, and a stock
 * manager set up from the product info at construction. Counting and pricing helpers walk
 * userOptionItems and treat ProdOptionInfo entries and PDCmptItem entries differently.
 * getBaseStockItem picks a handler class from the item type, product type and store flag. When a
 * chosen count exceeds stock, validateOtherSalestrOptionItem searches the store unit list for the
 * same unit at another store that still has stock, then adds it directly or after a confirmation
 * dialog. addFlag keeps that unit from being offered twice, and resetSelectBoxOptionItem clears it
 * again.
 */
package unnamed

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.common.view.title.CommonTitleBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.hope.ProdOptFooterHopeShppBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderFreebieBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderUserInputCalcBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.cmpt.ProdOptHeaderCmptTextSelectBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackChildItem
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackItemControl

class ProductOptionAction(
    val pdInfo: PDInfo
) {
    /**
     * Configured in init from pdInfo; prodType, isSalestr, item and salestrUItemList, read
     * throughout this class, all come from it.
     */
    val stockService = ProductOptionManager()

    /**
     * Kept as a field so that a later over-stock check can see that a confirmation is still open
     * and not stack a second dialog.
     */
    private var optionDialog: AlertDialog? = null

    var hopeShppDayView: Pair2<CommonTitleBox, ProdOptFooterHopeShppBox>? = null

    val packItemContorlViewList = ArrayList<ProdOptHeaderPackItemControl>()
    val cmptViewMap = HashMap<String, Pair2<CommonTitleBox, ArrayList<ProdOptHeaderCmptTextSelectBox>>>()
    val freebieViewList: ArrayList<ProdOptHeaderFreebieBox?> = ArrayList<ProdOptHeaderFreebieBox?>()
    val packChildItemViewList: ArrayList<ProdOptHeaderPackChildItem> = ArrayList<ProdOptHeaderPackChildItem>()
    var calcBoxLayout: ProdOptHeaderUserInputCalcBox? = null

    val userOptionItems: ArrayList<PDOptionListItem> = ArrayList()
    val optionViewList: ArrayList<GroupOptionView> = ArrayList()
    var selectedOptionItemByCalc: ProdOptionInfo? = null

    internal var userInputView: Pair2<CommonTitleBox, ArrayList<UserInputOptionBox>>? = null


    init {
        stockService.setStockService(pdInfo)
    }

    /**
     * The index must lie in 0..size, or ArrayList throws IndexOutOfBoundsException; list order is
     * what getIndexSalestrOptionItemInUserOptionItem returns positions against.
     */
    fun addUserOptionItem(index: Int, listItem: PDOptionListItem) {
        userOptionItems.add(index, listItem)
    }

    private fun addOtherSalestrOptionItem(
        otherSalestrItem: ProdOptionInfo,
        listener: OtherSalestrItemListener?
    ) {
        // The flag is set before the listener runs, so getOtherSalestrOptionItem skips this store
        // unit from then on.
        otherSalestrItem.uitemList?.addFlag = true
        listener?.onAddOtherSalestrOptionItem(otherSalestrItem)
    }

    private fun getSelectBoxItemOf(item: PDOptionListItem): ProdOptionInfo? {
        return (item?.data as? ProdOptionInfo)
    }

    /**
     * ProdOptionInfo is compared by idetifier and PDCmptItem by itemNm. For CALCULATE_ITEM
     * products an identifier match also needs an equal, non-empty calcOptionName, so the same
     * option with different calculated input counts as a separate entry. For other item types the
     * lookup value keeps its initial value.
     */
    fun existSameOptionInUserOptionList(item: Any?): Boolean {
        var propertyValue: String? = ""
        var calcOptionName = ""
        if (item is ProdOptionInfo) {
            propertyValue = item.idetifier
            calcOptionName = item.calcOptionName ?: ""
        } else if (item is PDCmptItem) {
            propertyValue = item.itemNm
        }

        userOptionItems.forEach { option ->
            if (option.data is ProdOptionInfo) {
                if (option.data.idetifier == propertyValue) {
                    if (stockService.prodType == ProdType.CALCULATE_ITEM) {
                        if (calcOptionName.isNotEmpty()
                            && calcOptionName == option.data.calcOptionName
                        ) {
                            return true
                        }
                    } else {
                        return true
                    }
                }
            } else if (option.data is PDCmptItem) {
                if (option.data.itemNm == propertyValue) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Selection uses the passed action's stockService, not this one's. ProdOptionInfo on a UNIT
     * product gives ProductOptionStockHandler when isSalestr is set, else UnitStockItem. Other
     * product types give StockOptionItem or ProductOptionItem, which also take depth. PDCmptItem
     * gives CmptItemOptionName or ComponentItemStockInfo by the same flag, PDHopeShppList gives
     * ProdStockItem, and anything else gives null.
     */
    fun getBaseStockItem(context: Context, prodStockAction: ProductOptionAction, item: Any?, depth: Int = 0): BaseOptionItem? {
        return when (item) {
            is ProdOptionInfo -> {
                if (prodStockAction.stockService.prodType == ProdType.UNIT) {
                    if (prodStockAction.stockService.isSalestr) {
                        ProductOptionStockHandler(context, prodStockAction, item)
                    } else {
                        UnitStockItem(context, prodStockAction, item)
                    }

                } else {
                    if (prodStockAction.stockService.isSalestr) {
                        StockOptionItem(context, prodStockAction, depth, item)
                    } else {
                        ProductOptionItem(context, prodStockAction, depth, item)
                    }
                }
            }

            is PDCmptItem -> {
                if (prodStockAction.stockService.isSalestr) {
                    CmptItemOptionName(context, prodStockAction, item)
                } else {
                    ComponentItemStockInfo(context, prodStockAction, item)
                }
            }

            is PDHopeShppList -> {
                ProdStockItem(context, prodStockAction, item)
            }

            else -> {
                null
            }
        }
    }

    fun getCmptCountInUserOptionItem(): Int {
        var count = 0
        userOptionItems?.takeIf { it.isNotEmpty() }?.forEach { option ->
            if (option.data is PDCmptItem) count++
        }

        return count
    }

    /**
     * The store number is matched case-insensitively against each option's uitemList; a null or
     * empty salestrNo returns 0 without scanning.
     */
    fun getCountOtherSalestrItemInUserOptionItem(salestrNo: String?): Int {
        var count = 0
        if (salestrNo.isNullOrEmpty()) return count
        userOptionItems?.takeIf { it.isNotEmpty() }
            ?.forEach { option ->
                val prodOptionItem = (option?.data as? ProdOptionInfo)
                if (salestrNo.equals(prodOptionItem?.uitemList?.salestrNo, ignoreCase = true)) count++
            }

        return count
    }

    /**
     * The first entry with the same itemId and uitemId wins: it loses its delete permission and
     * the new selection gains it. When nothing matches, or the new item has no uitemList, the
     * result is 0, the same value as a match at the first position.
     */
    fun getIndexSalestrOptionItemInUserOptionItem(newSelectBoxOptionItem: ProdOptionInfo?): Int {
        newSelectBoxOptionItem?.uitemList?.apply {
            val newItemId = itemId
            val newUitemId = uitemId
            userOptionItems.forEachIndexed { index, option ->
                (option.data as? ProdOptionInfo)?.apply {
                    val optionUitemList = uitemList
                    if (optionUitemList != null && optionUitemList.itemId == newItemId
                        && optionUitemList.uitemId == newUitemId
                    ) {
                        // only the newly selected entry may be deleted
                        newSelectBoxOptionItem.enableDelete = true
                        enableDelete = false
                        return index
                    }
                }
            }
        }
        return 0
    }

    /**
     * Only ProdOptionInfo entries are counted; components are counted separately by
     * getCmptCountInUserOptionItem.
     */
    val optionCountInUserOptionItem: Int get() {
        var count = 0
        userOptionItems?.takeIf { it.isNotEmpty() }?.forEach { option ->
            if (option.data is ProdOptionInfo) count++
        }

        return count
    }

    /**
     * Keys are walked in insertion order. For keys A, B, C and index 1 this returns B's value; a
     * negative index or one of size or more returns null.
     */
    fun getOptionItemUsingIndex(map: LinkedHashMap<String, ProdOptionInfo>, index: Int): ProdOptionInfo? {
        for ((arrayIndex, key) in map.keys.withIndex()) {
            if (arrayIndex == index) {
                return map[key]
            }
        }

        return null
    }

    /**
     * Same positional walk as getOptionItemUsingIndex, but returns the key; an index outside the
     * map gives an empty string.
     */
    fun getOptionNameUsingIndex(map: LinkedHashMap<String, ProdOptionInfo>, index: Int): String {
        var retKey: String? = null
        for ((arrayIndex, key) in map.keys.withIndex()) {
            if (arrayIndex == index) {
                retKey = key
                break
            }
        }

        return retKey ?: ""
    }

    // Looks up the same unit item in another store that still has stock and has not been added yet
    fun getOtherSalestrOptionItem(depth: Int, identifier: String?, groupName: String?,
                                  optionName: String?, totalQty: Int, itemId: String?,
                                  uitemId: String?, salestrNo: String?): ProdOptionInfo? {
        // A unit qualifies only if itemId and uitemId match ignoring case, usablInvQty is not the
        // text "0", it belongs to a different store and it is not yet added. The first qualifying
        // unit in list order is wrapped into a new option carrying the caller's depth, names and
        // totalQty. A null list yields null.
        stockService.salestrUItemList?.forEach { uItem ->
            if (
                uItem.itemId.equals(itemId, ignoreCase = true)
                && uItem.uitemId.equals(uitemId, ignoreCase = true)
                && uItem.usablInvQty.equals("0", ignoreCase = true).not()
                && uItem.salestrNo.equals(salestrNo, ignoreCase = true).not()
                && uItem.addFlag.not()
            ) {
                return stockService.getSelectBoxOptionItem(depth, identifier, groupName,
                    optionName, totalQty, uItem, null)
            }
        }

        return null
    }

    fun getPDOptionListItem(
        prodStockAction: ProductOptionAction?,
        item: Any?,
        qty: Int
    ) = PDOptionListItem(
        prodStockAction,
        item,
        qty
    )

    fun getPackItemQuantity(): Int {
        // Only the first control's count is used; with no controls the quantity is 0.
        return if(packItemContorlViewList.size > 0) packItemContorlViewList[0].count else 0
    }

    /**
     * A non-empty calcOptionPrice takes precedence; otherwise the unit's bestAmt is used. The
     * chosen string is converted with toIntDef(0).
     */
    fun getProdOptionInfoPrice(data: ProdOptionInfo): Int {
        var bestAmt: String? = ""
        if (data.calcOptionPrice.isNullOrEmpty()) {
            bestAmt = data.uitemList?.bestAmt
        } else {
            bestAmt = data.calcOptionPrice
        }

        return bestAmt.toIntDef(0)
    }

    /**
     * Returns the prefixed label only when both button texts are non-empty and equal. For example,
     * both "Buy" gives the prefix followed by "Buy"; differing or missing texts give an empty
     * string.
     */
    fun getReactingDepth3By2ndBtnText(): String {
        val fstbtnTxt = stockService.item?.itemBuyInfo?.btnText ?: ""
        val sndBtnTxt = stockService.item?.itemBuyInfo?.btn2ndText ?: ""
        if(fstbtnTxt.isNotEmpty() && sndBtnTxt.isNotEmpty()) {
            if(fstbtnTxt == sndBtnTxt) {
                return String.format("원뎁스_%s", fstbtnTxt)
            }
        }
        return ""
    }

    /**
     * Adds the count of ProdOptionInfo entries only; component entries do not count toward this
     * total.
     */
    val totalOptionItemOrderCountInUserOptionItem: Int get() {
        var orderCnt = 0
        userOptionItems?.forEach { option ->
            if (option.data as? ProdOptionInfo != null) {
                orderCnt += option.count
            }
        }
        return orderCnt
    }

    val totalPackItemOrderCount: Int get() {
        var totalOrderCnt = 0
        // Sums getCount over every pack child view, unlike getPackItemQuantity, which reads only
        // the first control.
        packChildItemViewList?.forEach {
            totalOrderCnt += it.getCount()
        }
        return totalOrderCnt
    }

    /**
     * Each entry contributes count times unit price: two options at 9900 plus one component with
     * bestAmt 3000 give 22800. Entries of any other type add 0.
     */
    fun getTotalSumInUserOptionItem(): Long {
        var totalSum = 0L

        userOptionItems?.forEach {
            val sum = (it.count) * when (it.data) {
                is ProdOptionInfo -> {
                    getProdOptionInfoPrice(it.data)
                }

                is PDCmptItem -> {
                    it.data.bestAmt.toIntDef(0)
                }
                else -> {
                    0
                }
            }
            totalSum += sum
        }
        return totalSum
    }

    fun isOneOptionItem(): Boolean {
        // "Y" matches in any case; a missing item or flag gives false.
        return "Y".equals(stockService.item?.oneOptItemYn, ignoreCase = true)
    }

    /**
     * Clearing addFlag lets getOtherSalestrOptionItem offer this store unit again. Delete
     * permission is restored on the removed item and on the first list entry sharing its itemId
     * and uitemId.
     */
    fun resetSelectBoxOptionItem(removeSelectBoxOptionItem: ProdOptionInfo) {
        removeSelectBoxOptionItem.uitemList?.apply {
            val removeItemId = itemId
            val removeUitemId = uitemId

            addFlag = false
            removeSelectBoxOptionItem.enableDelete = true

            userOptionItems.find { option ->
                (getSelectBoxItemOf(option)?.uitemList?.itemId == removeItemId
                        && getSelectBoxItemOf(option)?.uitemList?.uitemId == removeUitemId)
            }?.also {
                getSelectBoxItemOf(it)?.enableDelete = true
            }
        }
    }

    // Returns false when the item was replaced by (or offered from) another store
    fun validateOtherSalestrOptionItem(count: Int, maxCount: Int, selectBoxOptionItem: ProdOptionInfo,
                                       isFirstEnter: Boolean, listener: OtherSalestrItemListener?): Boolean {
        // The search runs only when the count exceeds the maximum. A count of 3 against a maximum
        // of 2 triggers it; a count equal to the maximum passes with true.
        if( count > maxCount ) {
            val depth = selectBoxOptionItem.depth
            val identifier = selectBoxOptionItem.idetifier
            val groupName = selectBoxOptionItem.groupName
            val optionName = selectBoxOptionItem.optionName
            val totalQty = selectBoxOptionItem.totalQty
            val itemId = selectBoxOptionItem.uitemList?.itemId ?: ""
            val uitemId = selectBoxOptionItem.uitemList?.uitemId ?: ""
            val salestrNo = selectBoxOptionItem.uitemList?.salestrNo ?: ""

            // Missing ids and store number are passed as empty strings, so the case-insensitive
            // comparisons in the search still run.
            val otherSalestrOptionItem: ProdOptionInfo? = getOtherSalestrOptionItem(depth, identifier,
                groupName, optionName, totalQty, itemId, uitemId, salestrNo)
            // With no other store in stock, control falls through and the method returns true.
            if (otherSalestrOptionItem != null) {
                val currentStoreName = selectBoxOptionItem.uitemList?.salestrNm ?: ""
                val alertMsg = String.format("[%s]%s[%s]%s",
                    currentStoreName,
                    SsgApplication.getContext().getString(StringResourceIds.alert_soldout_replace_other_store_01),
                    otherSalestrOptionItem.uitemList?.salestrNm ?: "",
                    SsgApplication.getContext().getString(StringResourceIds.alert_soldout_replace_other_store_02))

                // A UNIT product with an empty option list gets the replacement at once, without a
                // dialog, and the replacement is marked not deletable.
                if (stockService.prodType == ProdType.UNIT && userOptionItems?.size == 0) {
                    otherSalestrOptionItem.uitemList?.addFlag = true
                    otherSalestrOptionItem.enableDelete = false
                    listener?.onAddOtherSalestrOptionItem(otherSalestrOptionItem)
                } else {
                    // On first entry the replacement is added without asking;
                    // addOtherSalestrOptionItem sets addFlag but leaves enableDelete as it is.
                    if (isFirstEnter) {
                        addOtherSalestrOptionItem(otherSalestrOptionItem, listener = listener)
                    } else {
                        // An open earlier dialog means the user is still deciding, so this returns
                        // false without opening another.
                        if (optionDialog?.isShowing == true) return false

                        // The item is added only on the positive button; cancel adds nothing. The
                        // method has already returned false by the time either button is pressed.
                        optionDialog = AlertDialogBuilder(SsgApplication.sActivityContext)
                            .setMessage(alertMsg)
                            .setPositiveButton(StringResourceIds.ok) { _, _ ->
                                addOtherSalestrOptionItem(
                                    otherSalestrOptionItem,
                                    listener = listener
                                )
                            }
                            .setNegativeButton(StringResourceIds.cancel, null)
                            .create()

                        optionDialog?.show()
                    }
                }

                // Every path that found another store returns false, whether the item was added,
                // offered in a dialog or skipped.
                return false
            }
        }
        return true
    }
}
