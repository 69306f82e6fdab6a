/*
 * Builds the JSON bodies for cart-save and gift requests from the option state held by a
 * ProductOptionAction. The constructor reads the stock service, a cart type code from the item's
 * registration division code, and the cart item data. The build methods then read option lines,
 * text-input boxes, pack child views and the hope-shipping-day selection to assemble order item
 * arrays. getDataCartSave and getDataGift wrap those arrays with PurchaseApi.getParameter. Most
 * builders catch exceptions and return whatever they had assembled, so a failure gives a partial
 * or empty array rather than an error.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.common.view.title.CommonTitleBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.hope.ProdOptFooterHopeShppBox

class ProdOptionCartParams(
    val prodStockAction: ProductOptionAction,
    val dispSiteNo: String?,
    val advertBidId: String?,
    val advertExtensTeryDivCd: String?
) {
    /**
     * Read once at construction; its prodType and isSalestr choose the branch in buildOrderItems.
     */
    private val stockService: ProductOptionManager
    private val cartTypeCode: String

    private val cartItemData: CartItemData

    init {
        stockService = prodStockAction.stockService
        val pdItem: PDItem? = prodStockAction.pdInfo.item
        // When the product has no item, null is passed to getCartTypeCode.
        cartTypeCode = getCartTypeCode(pdItem?.itemRegDivCd)
        // The package prefix names the top-level getCartItemData, not this class's no-argument
        // getter of the same name.
        cartItemData = unnamed.getCartItemData(prodStockAction.pdInfo)
    }

    /**
     * Turns each non-empty text box into {addOrdOptnSeq, addOrdOptnCntt}, where the sequence is
     * the box's 1-based position. Empty boxes still use up a number, so boxes "a", "", "c" give
     * sequences 1 and 3.
     */
    fun buildAddOrdOptns(): JsonArray {
        val ordOptnArray: JsonArray = JsonArray()
        try {
            val inputBoxView: Pair2<CommonTitleBox, ArrayList<UserInputOptionBox>>? =
                prodStockAction.userInputView
            if (inputBoxView != null && inputBoxView.second != null) {
                var loopCnt = 1
                for (box in inputBoxView.second) {
                    if (box.textValue.length == 0) {
                        loopCnt++
                        continue
                    }
                    val reqData: JsonObject = JsonObject()
                    reqData.addProperty("addOrdOptnSeq", loopCnt++)
                    reqData.addProperty("addOrdOptnCntt", box.textValue)
                    ordOptnArray.add(reqData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ordOptnArray
    }

    /**
     * Either value may be null; Gson then stores a JSON null for that key.
     */
    fun buildEaitemOptnCac(val1: String?, val2: String?): JsonObject? {
        try {
            val reqData = JsonObject()
            reqData.addProperty("eaitemOptnCacVal1", val1)
            reqData.addProperty("eaitemOptnCacVal2", val2)
            return reqData
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Collects the component items among the option lines whose salestrNo matches the given one,
     * ignoring case. A null salestrNo matches only a null one, because String?.equals treats two
     * nulls as equal. Each entry takes the line's count as cmptOrdQty.
     */
    fun buildCmptItems(salestrNo: String?): JsonArray {
        val cmptItemsArray: JsonArray = JsonArray()
        try {
            for (item in prodStockAction.userOptionItems) {
                val optionInfo = item.data
                if (optionInfo is PDCmptItem) {
                    if (salestrNo.equals(optionInfo.salestrNo, true)) {
                        val reqData: JsonObject = JsonObject()
                        reqData.addProperty(
                            "cmptItemId",
                            optionInfo.cmptTgtItemId
                        )
                        reqData.addProperty(
                            "cmptUitemId",
                            optionInfo.cmptTgtUitemId
                        )
                        reqData.addProperty("cmptOrdQty", item.count)
                        reqData.addProperty("cmptTypeCd", optionInfo.cmptTypeCd)
                        cmptItemsArray.add(reqData)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cmptItemsArray
    }

    /**
     * Empty when the view or its selection is missing; addOptionsAndHopeDate leaves out empty
     * values.
     */
    val hopeShppDay: String
        get() {
            val hopeShppDayView: Pair2<CommonTitleBox, ProdOptFooterHopeShppBox>? = prodStockAction.hopeShppDayView
            val selectedValue: String? = hopeShppDayView?.second?.getSelectedValue()
            if (selectedValue != null) {
                return selectedValue
            }
            return ""
        }

    /**
     * Same as buildOrderItems without gift-cart info.
     */
    fun buildOrderItemsDefault(bADInflo: Boolean): JsonArray {
        return buildOrderItems(bADInflo, false)
    }

    /**
     * A pack item becomes one entry with its children from buildPackChildItems. Otherwise each
     * option line holding ProdOptionInfo becomes an entry with its own uitemId, salestrNo and
     * count.
     */
    fun buildOrderItems(bADInflo: Boolean, bGiftCart: Boolean): JsonArray {
        val arrCartItem: JsonArray = JsonArray()
        try {
            if (stockService.prodType == ProdType.PACK_ITEM) {
                val pdItem: JsonObject = JsonObject()
                pdItem.addProperty("siteNo", stockService.item?.siteNo)
                pdItem.addProperty("itemId", stockService.item?.itemId)
                pdItem.addProperty("ordQty", prodStockAction.getPackItemQuantity())
                // Pack entries use the fixed unit id "00000" and get no text options or hope date.
                pdItem.addProperty(
                    "uitemId",
                    "00000"
                )
                pdItem.addProperty(
                    "salestrNo",
                    stockService.item?.salestrNo
                )
                pdItem.add("cmptItems", buildPackChildItems())
                pdItem.addProperty(
                    "shppTypeDtlCd",
                    stockService.item?.itemBuyInfo?.shppTypeDtlCd
                )
                pdItem.addProperty(
                    "bsplItemDivCd",
                    stockService.item?.itemBuyInfo?.bsplItemDivCd
                )
                addParams(pdItem, bADInflo, bGiftCart)
                arrCartItem.add(pdItem)
            } else {
                val userOptionItems: ArrayList<PDOptionListItem> =
                    ArrayList<PDOptionListItem>(prodStockAction.userOptionItems)
                // A copy is reversed so the action's list stays as it is; the output starts with
                // the last entry of userOptionItems.
                userOptionItems.reverse()
                // Only the first option line carries the component items when the stock is not per store
                var isFirst = true
                for (i in userOptionItems.indices) {
                    val userOptionItem: PDOptionListItem = userOptionItems.get(i)
                    if (userOptionItem.data is ProdOptionInfo) {
                        val optionInfo: ProdOptionInfo = userOptionItem.data as ProdOptionInfo
                        val pdItem: JsonObject = JsonObject()
                        pdItem.addProperty("siteNo", stockService.item?.siteNo)
                        pdItem.addProperty("itemId", stockService.item?.itemId)
                        pdItem.addProperty("ordQty", userOptionItem.count)
                        // Only lines holding ProdOptionInfo clear isFirst, so lines of other types
                        // never take the component items.
                        if (isFirst) {
                            if (!stockService.isSalestr) {
                                pdItem.add(
                                    "cmptItems",
                                    buildCmptItems(stockService.item?.salestrNo)
                                )
                            }
                            isFirst = false
                        }

                        addOptionsAndHopeDate(pdItem)
                        pdItem.addProperty(
                            "uitemId",
                            optionInfo.uitemList?.uitemId
                        )
                        pdItem.addProperty(
                            "salestrNo",
                            optionInfo.uitemList?.salestrNo
                        )
                        // With per-store stock, every line gets the components that match its own
                        // store number.
                        if (stockService.isSalestr) {
                            pdItem.add(
                                "cmptItems",
                                buildCmptItems(optionInfo.uitemList?.salestrNo)
                            )
                        }
                        // The calc object is added only when both values are non-empty.
                        if (!optionInfo.calcVal1.isNullOrEmpty()
                            && !optionInfo.calcVal2.isNullOrEmpty()
                        ) {
                            pdItem.add(
                                "eaitemOptnCac",
                                buildEaitemOptnCac(optionInfo.calcVal1, optionInfo.calcVal2)
                            )
                        }
                        pdItem.addProperty(
                            "shppTypeDtlCd",
                            stockService.item?.itemBuyInfo?.shppTypeDtlCd
                        )
                        pdItem.addProperty(
                            "bsplItemDivCd",
                            stockService.item?.itemBuyInfo?.bsplItemDivCd
                        )
                        addParams(pdItem, bADInflo, bGiftCart)
                        arrCartItem.add(pdItem)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrCartItem
    }

    /**
     * Lists pack children with a positive count as components with type code "00"; a child with
     * count 0 or less is skipped.
     */
    fun buildPackChildItems(): JsonArray {
        val cmptItemsArray: JsonArray = JsonArray()
        try {
            for (item in prodStockAction.packChildItemViewList) {
                val reqData = JsonObject()
                if (item.getCount() <= 0) {
                    continue
                }
                reqData.addProperty(
                    "cmptItemId",
                    item.pdUItemList.itemId
                )
                reqData.addProperty(
                    "cmptUitemId",
                    item.pdUItemList.uitemId
                )
                reqData.addProperty("cmptOrdQty", item.getCount())
                reqData.addProperty("cmptTypeCd", "00")
                cmptItemsArray.add(reqData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cmptItemsArray
    }

    fun getCartItemData(): CartItemData {
        return cartItemData
    }

    /**
     * Gift request without advert or gift-cart info.
     */
    fun getDataGift(): JsonObject {
        return PurchaseApi.getParameter(cartTypeCode, dispSiteNo, buildOrderItemsDefault(false))
    }

    /**
     * Gift request built from the base item alone.
     */
    fun getDataGiftOnlyItemId(): JsonObject {
        return PurchaseApi.getParameter(cartTypeCode, dispSiteNo, buildGiftOnlyItems())
    }

    /**
     * One entry for the base item with unit id "00000". Item fields that are missing become empty
     * strings, and the order quantity is the item's qtyMin, or "" when there is no item.
     */
    fun buildGiftOnlyItems(): JsonArray {
        val arrCartItem: JsonArray = JsonArray()
        val reqItem: JsonObject = JsonObject()
        val item: PDItem? = stockService.item
        reqItem.addProperty("siteNo", item?.siteNo ?: "")
        reqItem.addProperty("itemId", item?.itemId ?: "")
        reqItem.addProperty(
            "uitemId",
            "00000"
        )
        reqItem.addProperty(
            "salestrNo",
            item?.salestrNo ?: ""
        )
        reqItem.addProperty(
            "ordQty",
            item?.qtyMin ?: ""
        )
        addOptionsAndHopeDate(reqItem)
        arrCartItem.add(reqItem)
        return arrCartItem
    }

    /**
     * Advert parameters go in when bADInflo is set and the gift-cart item id when bGiftCart is
     * set. The info list is still attached when both are false, then empty.
     */
    fun addParams(reqParams: JsonObject, bADInflo: Boolean, bGiftCart: Boolean) {
        val infoList: JsonArray = JsonArray()
        if (bADInflo) {
            infoList.addAdvertParam(advertBidId, advertExtensTeryDivCd)
        }
        if (bGiftCart) {
            infoList.addGiftCartParam(stockService.item?.itemId)
        }
        reqParams.addInfoListParam(infoList)
    }

    /**
     * Text-input options are always added; hopeShppDt only when a day is selected.
     */
    fun addOptionsAndHopeDate(reqParams: JsonObject) {
        reqParams.add("addOrdOptns", buildAddOrdOptns())

        val hopeShppDay: String = this.hopeShppDay
        if (hopeShppDay.isNotEmpty()) {
            reqParams.addProperty("hopeShppDt", hopeShppDay)
        }
    }

    fun getDataCartSave(): JsonObject {
        return getDataCartSave(false)
    }

    /**
     * A cart save always includes advert info, because bADInflo is passed as true.
     */
    fun getDataCartSave(bGiftCart: Boolean): JsonObject {
        return PurchaseApi.getParameter(cartTypeCode, dispSiteNo, buildOrderItems(true, bGiftCart))
    }
}
