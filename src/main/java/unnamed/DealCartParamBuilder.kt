/*
 * Builds the JSON bodies for cart-save and gift requests from the option items the user picked.
 * buildCartItems copies userOptionItems, reverses the copy and emits one object per item with
 * quantity, item ids, type-specific uitem fields, user-typed add-on options and an optional hope
 * shipping day. The last two are looked up in maps on dealStockAction by a key made from the item
 * id and uitem id. The two public builders differ only in whether addOrdInfoList is attached.
 * Everything is then wrapped with cartTypeCode and dispSiteNo by getParameter.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import unnamed.DealCmptHolder as DealStockService
import unnamed.DealOptionManager as DealStockAction
import unnamed.PurchaseApi as CartParamsBuilder

class DealCartParamBuilder(
    private val dealStockAction: DealStockAction,
    private val dispSiteNo: String?,
    private val advertBidId: String?,
    private val advertExtensTeryDivCd: String?,
) {
    /**
     * Property initializers run top to bottom, so stockService must stay above cartTypeCode, which
     * reads it during construction.
     */
    private val stockService: DealStockService = dealStockAction.stockService

    /**
     * Computed once at construction, so later changes to the deal info do not affect the cart type
     * code sent.
     */
    private val cartTypeCode: String = getCartTypeCode(stockService.dealInfo.item?.itemRegDivCd)

    private fun buildAddOrdOptns(listItem: DealOptListItem): JsonArray {
        val addOptJsonArray = JsonArray()
        // Any exception inside stops the loop, and the entries added so far are returned.
        try {
            // Key rule, shared with getHopeShppDay: itemId "A1" of an OPTION with uitemId "B2"
            // gives "A1_B2". An OPTION with an empty or missing uitemId gives "A1". Any other type
            // gives "A1_00000". A missing itemId starts from "".
            val optemId = listItem.dealSelectBoxOptionItem?.dealCmptItemList?.itemId ?: ""
            var key = optemId
            if (listItem.dealProdType == DealProdType.OPTION) {
                val uItemId = listItem.dealUItemList?.uitemId?.ifEmpty { null }
                if (uItemId != null) {
                    key = "${optemId}_${uItemId}"
                }
            } else {
                key = "${optemId}_00000"
            }
            val userInputOptionBoxArray = dealStockAction.userInputViewMap.getOrDefaultSafe(key, null)
            if (userInputOptionBoxArray != null) {
                // addOrdOptnSeq is the 1-based position among all boxes, including skipped empty
                // ones: box texts "x", "", "y" produce sequences 1 and 3.
                for ((index, userInputOptionBox) in userInputOptionBoxArray.withIndex()) {
                    if (userInputOptionBox.textValue.isNotEmpty()) {
                        val addOptJson = JsonObject().apply {
                            addProperty("addOrdOptnSeq", index + 1)
                            addProperty("addOrdOptnCntt", userInputOptionBox.textValue)
                        }
                        addOptJsonArray.add(addOptJson)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return addOptJsonArray
    }

    /**
     * Returns null for a null item, for a key with no select box, or when nothing is selected. The
     * key is built exactly as in buildAddOrdOptns.
     */
    private fun getHopeShppDay(listItem: DealOptListItem?): String? {
        if (listItem == null) return null
        val optemId = listItem.dealSelectBoxOptionItem?.dealCmptItemList?.itemId ?: ""
        var key = optemId
        if (listItem.dealProdType == DealProdType.OPTION) {
            val uItemId = listItem.dealUItemList?.uitemId?.ifEmpty { null }
            if (uItemId != null) {
                key = "${optemId}_${uItemId}"
            }
        } else {
            key = "${optemId}_00000"
        }
        val hopeShppDaySelectBox = dealStockAction.hopeShppDayViewMap.getOrDefaultSafe(key, null)
        val hopeShppDay = hopeShppDaySelectBox?.getSelectedValue()
        return hopeShppDay
    }

    /*
    * bPresent 일 경우 addOrdInfoList 를 넣지 않는다
    * */
    private fun buildCartItems(bPresent: Boolean): JsonArray {
        val itemsJsonArray = JsonArray()
        try {
            // Sorting a copy leaves the shared userOptionItems list in its order, while the JSON
            // lists items in reverse of it.
            val itemList = ArrayList(dealStockAction.userOptionItems).apply {
                this.reverse()
            }
            itemList.forEach {
                val itemJson = JsonObject().apply {
                    addProperty("ordQty", it.count)
                }
                // The info list carries the deal id and the advert bid and extension parameters.
                if (!bPresent) {
                    val addOrdInfoListJsonArray = JsonArray()
                    val dataDealId = stockService.dealInfo?.item?.itemId
                    addOrdInfoListJsonArray.addDealParam(dataDealId)
                    addOrdInfoListJsonArray.addAdvertParam(advertBidId, advertExtensTeryDivCd)
                    itemJson.addInfoListParam(addOrdInfoListJsonArray)
                }
                // Without a dealCmptItemList, siteNo, itemId, uitemId, salestrNo and the shipping
                // codes are all left out of the item.
                it.dealSelectBoxOptionItem?.dealCmptItemList?.let { cmptItemList ->
                    itemJson.addProperty("siteNo", cmptItemList.siteNo)
                    itemJson.addProperty("itemId", cmptItemList.itemId)
                    // An OPTION without a uItemList gets no uitemId or salestrNo. Types other than
                    // OPTION and UNIT get neither.
                    when (it.dealProdType) {
                        DealProdType.OPTION -> {
                            val uItemList: DealUItemList? = it.dealUItemList
                            if (uItemList != null) {
                                itemJson.addProperty("uitemId", uItemList.uitemId)
                                itemJson.addProperty("salestrNo", uItemList.salestrNo)
                            }
                        }
                        DealProdType.UNIT -> {
                            // UNIT items send the fixed uitem id "00000" and take salestrNo from
                            // the component item instead of a uitem.
                            itemJson.addProperty("uitemId", "00000")
                            itemJson.addProperty("salestrNo", cmptItemList.salestrNo)
                        }
                        else -> {}
                    }
                    itemJson.addProperty("shppTypeDtlCd", cmptItemList.shppTypeDtlCd)
                    itemJson.addProperty("bsplItemDivCd", cmptItemList.bsplItemDivCd)
                }
                // Always added, as an empty array when there is no user input.
                itemJson.add("addOrdOptns", buildAddOrdOptns(it))
                // An empty selected value is treated the same as none, so hopeShppDt is only
                // present with a non-empty value.
                val hopeShppDay = getHopeShppDay(it)?.ifEmpty { null }
                if (hopeShppDay != null) itemJson.addProperty("hopeShppDt", hopeShppDay)
                itemsJsonArray.add(itemJson)
            }
        } catch (e: Exception) {
        }
        return itemsJsonArray
    }

    fun getCartItemData(): CartItemData? {
        // The package qualifier reaches the top-level function of the same name rather than
        // calling this member again.
        return unnamed.getCartItemData(dealStockAction.userOptionItems)
    }

    fun getDataCartSave(): JsonObject {
        return CartParamsBuilder.getParameter(cartTypeCode, dispSiteNo, buildCartItems(false))
    }

    /**
     * Same body as getDataCartSave, but the items carry no addOrdInfoList.
     */
    fun getDataGift(): JsonObject {
        return CartParamsBuilder.getParameter(cartTypeCode, dispSiteNo, buildCartItems(true))
    }
}
