/*
 * Turns product, listing and order data into AirbbAttr objects, with one factory method per
 * tracked event such as cart, like, category view, search, order and sign-up. Most methods build
 * one map per product with keys like productID, name and price. They nest that list under
 * "products" beside event-level keys such as action, value or transactionID, then wrap the outer
 * map. The object keeps no state, so calls can come in any order. Null input returns null, and so
 * does empty input in some methods; methods with a try block log any exception under the AB180 tag
 * and return null instead of throwing.
 */
package unnamed

import com.talmetec.adbrix.AdbrixEventData
import com.talmetec.airbridge.data.AirbridgeEventData
import com.talmetec.airbridge.data.AirbridgeProductData
import com.api.order.OrderInfo
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import unnamed.AirbAttr as AirbbAttr

/**
 * Singleton with no fields; each method depends only on its arguments, apart from logging and the
 * string resources read in addToCartAttrOf(ItemUnit).
 */
object AirbridgeAttrFactory {

    /**
     * Builds the cart payload from a ready product list, tagging every entry with currency KRW; an
     * empty list yields an AirbbAttr whose products list is empty rather than null.
     */
    fun cartProductsAttrOf(dataList: List<AirbridgeProductData>): AirbbAttr? {
        return try {
            val cartProducts = dataList.map { product ->
                mapOf(
                    "productID" to product.itemId,
                    "name" to product.itemNm,
                    "categoryID" to product.ctgId,
                    "categoryName" to product.ctgNm,
                    "price" to product.itemPrice,
                    "currency" to "KRW",
                )
            }
            val attr = mapOf(
                "products" to cartProducts
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            // Any exception while building the maps is logged and turned into a null result, the
            // same pattern each try block below follows.
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * Wraps one detail-page item as a single-element list for cartProductsAttrOf, passing ctgId
     * and ctgNm as the last two constructor arguments and 0f as the price fallback.
     */
    fun addToCartAttrOf(pdItem: PDItem?): AirbbAttr? {
        pdItem ?: return null
        return cartProductsAttrOf(
            listOf(
                AirbridgeProductData(
                    pdItem.itemId,
                    pdItem.itemNm,
                    pdItem.price?.sellprc.toFloatDef(0f),
                    null,
                    null,
                    pdItem.ctgId,
                    pdItem.ctgNm,
                )
            )
        )
    }

    /**
     * Like events send no category: the last four constructor arguments are null, and
     * likeProductsAttrOf has no category keys to fill anyway.
     */
    fun addToLikeAttrOf(pdItem: PDItem?): AirbbAttr? {
        pdItem ?: return null
        return likeProductsAttrOf(
            listOf(
                AirbridgeProductData(
                    pdItem.itemId,
                    pdItem.itemNm,
                    pdItem.price?.sellprc.toFloatDef(0f),
                    null,
                    null,
                    null,
                    null,
                )
            )
        )
    }

    /**
     * Same shape as cartProductsAttrOf but without the categoryID and categoryName keys.
     */
    fun likeProductsAttrOf(dataList: List<AirbridgeProductData>): AirbbAttr? {
        return try {
            val likeProducts = dataList.map { product ->
                mapOf(
                    "productID" to product.itemId,
                    "name" to product.itemNm,
                    "price" to product.itemPrice,
                    "currency" to "KRW",
                )
            }
            val attr = mapOf(
                "products" to likeProducts
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * Cart-view payload from Adbrix event data, carrying dataType as action and each item's qty as
     * quantity; a null or empty list returns null before any map is built.
     */
    fun cartViewAttrOf(eventDatas: ArrayList<AdbrixEventData>?, dataType: String?): AirbbAttr? {
        eventDatas ?: return null
        if (eventDatas.isNullOrEmpty()) return null
        return try {
            val cartProducts = eventDatas.map { cart ->
                mapOf(
                    "productID" to cart.itemId,
                    "name" to cart.itemNm,
                    "categoryID" to cart.categoryId,
                    "price" to cart.itemPrice,
                    "currency" to "KRW",
                    "quantity" to cart.qty,
                )
            }
            val attr = mapOf(
                "action" to dataType,
                "products" to cartProducts
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * Every product gets the same categoryID and categoryName from the displayed category, and
     * dispCtgNm is also sent as action.
     */
    fun categoryViewedAttrOf(itemUnits: ArrayList<ItemUnit>?, dispCtgId: String?, dispCtgNm: String?): AirbbAttr? {
        itemUnits ?: return null
        if (itemUnits.isNullOrEmpty()) return null
        return try {
            val itemList = itemUnits.map { item ->
                mapOf(
                    "productID" to item.itemId,
                    "name" to item.itemNm,
                    "categoryID" to dispCtgId,
                    "categoryName" to dispCtgNm,
                    "price" to item.displayPrc.toFloatDef(0f),
                    "currency" to "KRW",
                    "quantity" to item.minOnetOrdPsblQty.toIntDef(1),
                )
            }
            val attr = mapOf(
                "action" to dispCtgNm,
                "products" to itemList
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * Direct order of one item: value and the product price come from the same sellprc conversion,
     * so both hold the same number.
     */
    fun directOrderAttrOf(pdItem: PDItem?): AirbbAttr? {
        pdItem ?: return null
        return try {
            val productMap = mapOf(
                "productID" to pdItem.itemId,
                "name" to pdItem.itemNm,
                "categoryID" to pdItem.ctgId,
                "categoryName" to pdItem.ctgNm,
                "price" to pdItem.price?.sellprc.toFloatDef(0f),
                "currency" to "KRW",
            )
            val attr = mapOf(
                "value" to pdItem.price?.sellprc.toFloatDef(0f),
                "products" to listOf(productMap)
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * Unlike orderCompletedAttrOf, this sends no transactionID and does not reject an empty item
     * list; a null ordItemList leaves products null.
     */
    fun firstOrderAttrOf(orderInfo: OrderInfo?): AirbbAttr? {
        orderInfo ?: return null
        return try {
            val products = orderInfo.ordItemList?.map { product ->
                mapOf(
                    "productID" to product.itemId,
                    "name" to product.itemNm,
                    "categoryName" to product.category,
                    "price" to (product.ordAmt / product.ordQty).toFloat(),
                    "currency" to "KRW",
                    "quantity" to product.ordQty,
                )
            }
            val attr = mapOf(
                "value" to orderInfo.paymtAmt,
                "products" to products
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * The site number is sent as action; a null siteNo returns null.
     */
    fun homeViewedAttrOf(siteNo: String?): AirbbAttr? {
        siteNo ?: return null
        val attr = mapOf(
            "action" to siteNo
        )
        return AirbbAttr(attr)
    }

    /**
     * Cancel payload: the order number becomes transactionID, the cancel amount string becomes
     * value with 0f as fallback, and products carry no price or category.
     */
    fun orderCanceledAttrOf(orderNo: String?, orderCancelPrice: String?, ordItemList: ArrayList<AirbridgeProductData>?): AirbbAttr? {
        orderNo ?: return null
        ordItemList ?: return null
        return try {
            val cancelProducts = ordItemList.map { product ->
                mapOf(
                    "productID" to product.itemId,
                    "name" to product.itemNm,
                    "currency" to "KRW",
                    "quantity" to product.qty,
                )
            }
            val attr = mapOf(
                "transactionID" to orderNo,
                "value" to orderCancelPrice.toFloatDef(0f),
                "products" to cancelProducts
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    fun orderCompletedAttrOf(orderInfo: OrderInfo?): AirbbAttr? {
        orderInfo ?: return null
        // Empty item lists are rejected here because the transaction id below is read from element
        // 0.
        if (orderInfo.ordItemList.isNullOrEmpty()) return null
        // The transaction id is the order number of the first ordered item
        val ordNo = try {
            orderInfo.ordItemList?.get(0)?.ordNo
        } catch (e: Exception) {
            return null
        }
        return try {
            val products = orderInfo.ordItemList?.map { product ->
                mapOf(
                    "productID" to product.itemId,
                    "name" to product.itemNm,
                    "categoryName" to product.category,
                    "price" to (product.ordAmt / product.ordQty).toFloat(),
                    "currency" to "KRW",
                    "quantity" to product.ordQty,
                )
            }
            val attr = mapOf(
                "transactionID" to ordNo,
                "value" to orderInfo.paymtAmt,
                "products" to products
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    fun productViewedAttrOf(pdItem: PDItem?): AirbbAttr? {
        pdItem ?: return null
        return try {
            val productMap = mapOf(
                "productID" to pdItem.itemId,
                "name" to pdItem.itemNm,
                "categoryID" to pdItem.ctgId,
                "categoryName" to pdItem.ctgNm,
                "price" to pdItem.price?.sellprc?.toFloatDef(0f),
                "currency" to "KRW",
                "quantity" to 1,
            )
            val attr = mapOf(
                "products" to listOf(productMap)
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * The search keyword is sent as action; products omit category and quantity.
     */
    fun searchResultsViewedAttrOf(itemUnits: ArrayList<ItemUnit>?, keyword: String?): AirbbAttr? {
        itemUnits ?: return null
        if (itemUnits.isNullOrEmpty()) return null
        return try {
            val itemList = itemUnits.map { item ->
                mapOf(
                    "productID" to item.itemId,
                    "name" to item.itemNm,
                    "price" to item.displayPrc.toFloatDef(0f),
                    "currency" to "KRW",
                )
            }
            val attr = mapOf(
                "action" to keyword,
                "products" to itemList
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * The member type code is sent as action.
     */
    fun signUpAttrOf(mbrTypeCd: String?): AirbbAttr? {
        mbrTypeCd ?: return null
        val attr = mapOf(
            "action" to mbrTypeCd
        )
        return AirbbAttr(attr)
    }

    /**
     * Passes web-originated event data through, keeping each product's own currency instead of
     * fixed KRW; a null products list maps to a null products value.
     */
    fun webAttrOf(eventData: AirbridgeEventData?): AirbbAttr? {
        eventData ?: return null
        return try {
            val products = eventData.products?.map { product ->
                mapOf(
                    "productID" to product.itemId,
                    "name" to product.itemNm,
                    "price" to product.itemPrice,
                    "currency" to product.currency,
                    "quantity" to product.qty,
                )
            }
            val attr = mapOf(
                "transactionID" to eventData.transactionId,
                "action" to eventData.action,
                "value" to eventData.value,
                "products" to products
            )
            AirbbAttr(attr)
        } catch (e: Exception) {
            LogUtil.e("AB180", "${e.message}")
            null
        }
    }

    /**
     * Overload for list items: displayPrc supplies the price, falling back to 0f.
     */
    fun addToLikeAttrOf(itemUnit: ItemUnit?): AirbbAttr? {
        itemUnit ?: return null
        return likeProductsAttrOf(
            listOf(
                AirbridgeProductData(
                    itemUnit.itemId,
                    itemUnit.itemNm,
                    itemUnit.displayPrc.toFloatDef(0f),
                    null,
                    null,
                    null,
                    null,
                )
            )
        )
    }

    /**
     * List items carry no category, so the last two constructor arguments, which the PDItem
     * overload fills with ctgId and ctgNm, come from two string resources read through the
     * application context.
     */
    fun addToCartAttrOf(itemUnit: ItemUnit?): AirbbAttr? {
        itemUnit ?: return null
        return cartProductsAttrOf(
            listOf(
                AirbridgeProductData(
                    itemUnit.itemId,
                    itemUnit.itemNm,
                    itemUnit.displayPrc.toFloatDef(0f),
                    null,
                    null,
                    SsgApplication.getContext().getString(StringResourceIds.no_relevant),
                    SsgApplication.getContext().getString(StringResourceIds.appbar_btn_cart),
                )
            )
        )
    }
}
