/*
 * Reports shopping events (content view, add to cart, purchase, membership) to the Facebook App
 * Events logger, and mirrors each one to EventLogger as an ExtLogInfo.FaceBook record. initSdk
 * must run first: every sender checks the shared fbLogger and does nothing while it is null. Each
 * sender builds a Bundle whose fb_content holds a JSON array of {id, quantity} objects and derives
 * a price. It then calls fbLogger and passes the matching factory to EventLogger.log. Prices are
 * read from display strings by keeping only their digits, and any exception inside a sender is
 * caught and discarded, so callers never see a failure.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.content.Context
import android.os.Bundle
import com.admin.feature.log.ext.util.ExtLogInfo
import com.api.order.OrderInfo
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import java.util.Currency

object AddToCartEventSender {

    /**
     * All senders share this logger. It stays null until initSdk receives a non-null context, and
     * each later successful initSdk call replaces it.
     */
    private var fbLogger: AppEventsLogger? = null

    /**
     * JvmStatic lets Java callers call this directly on the class. A null context leaves the
     * logger unset, and a failure while creating it is only printed.
     */
    @JvmStatic
    fun initSdk(context: Context?) {
        try {
            if (context != null) {
                fbLogger = AppEventsLogger.newLogger(context)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Each factory below builds the record that a sender passes to EventLogger after its fbLogger
     * call. The sender reuses the same content array and price, so both sinks report identical
     * values. The add-to-cart and content-view variants take the same arguments and produce the
     * same kind of record.
     */
    private fun createContentAddToCartInfo(contentArray: JsonArray, price: Double) = ExtLogInfo.FaceBook("fb_mobile_add_to_cart", "product", "KRW", contentArray, price)
    private fun createDealAddToCartInfo(contentArray: JsonArray, price: Double) = ExtLogInfo.FaceBook("fb_mobile_add_to_cart", "product", "KRW", contentArray, price)
    private fun createAddToCartSumInfo(contentArray: JsonArray, price: Double) = ExtLogInfo.FaceBook("fb_mobile_add_to_cart", "product", "KRW", contentArray, price)
    private fun createDealAddToCartSumInfo(contentArray: JsonArray, price: Double) = ExtLogInfo.FaceBook("fb_mobile_add_to_cart", "product", "KRW", contentArray, price)
    /**
     * Carries the same member type and pcid that sendEventMembershipComplete puts in its Bundle.
     */
    private fun createMembershipCompleteInfo(mbrTypeCd: String?) = ExtLogInfo.FaceBook("MembershipComplete", mbrTypeCd=mbrTypeCd, pcId=LoginChecker.getPcid())
    private fun createSubscribeInfo() = ExtLogInfo.FaceBook("Subscribe")
    /**
     * Uses the BigDecimal form of paymtAmt, the same amount passed to logPurchase.
     */
    private fun createPurchaseInfo(contentArray: JsonArray, orderInfo: OrderInfo) = ExtLogInfo.FaceBook("logPurchase", "product", "KRW", contentArray, orderInfo.paymtAmt.toBigDecimal())
    private fun createContentViewInfo(contentArray: JsonArray, price: Double) = ExtLogInfo.FaceBook("fb_mobile_content_view", "product", "KRW", contentArray, price)
    private fun createDealContentViewInfo(contentArray: JsonArray, price: Double) = ExtLogInfo.FaceBook("fb_mobile_content_view", "product", "KRW", contentArray, price)

    fun sendEventAddedToCart(productUnit: AdvertItem?) {
        // A null item sends nothing. Otherwise the item goes through the list overload as a
        // one-element list.
        productUnit?.let { sendEventAddedToCart(arrayListOf(it)) }
    }

    fun sendEventMembershipComplete(mbrTypeCd: String?) {
        try {
            // A null or empty member type is not reported at all.
            if (fbLogger != null && !mbrTypeCd.isNullOrEmpty()) {
                val parameters = Bundle()
                parameters.putString("mbrtypecd", mbrTypeCd)
                parameters.putString("pcid", LoginChecker.getPcid())
                fbLogger?.logEvent("MembershipComplete", parameters)
                EventLogger.log { createMembershipCompleteInfo(mbrTypeCd) }
            }
        } catch (e: Exception) { }
    }

    fun sendEventMembershipSubscribe() {
        try {
            if (fbLogger != null) {
                fbLogger?.logEvent("Subscribe")

                EventLogger.log { createSubscribeInfo() }
            }
        } catch (e: Exception) { }
    }

    fun sendEventPurchase(orderInfo: OrderInfo?) {
        try {
            // Only an item list that is present but empty is skipped; a missing list is still reported.
            if (fbLogger != null && orderInfo != null && orderInfo.ordItemList?.isEmpty() != true) {
                val contentArray = JsonArray()
                // When ordItemList is null this loop is skipped, and fb_content becomes an empty
                // JSON array.
                orderInfo.ordItemList?.forEach {
                    val content = JsonObject().apply {
                        addProperty("id", it.itemId)
                        addProperty("quantity", it.ordQty)
                    }
                    contentArray.add(content)
                }
                val parameters = Bundle()
                parameters.putString("fb_content_type", "product")
                parameters.putString("fb_content", contentArray.toString())
                // Currency.getInstance takes an ISO 4217 code, matching the fb_currency string
                // that the other senders put in their Bundles.
                fbLogger?.logPurchase(orderInfo.paymtAmt.toBigDecimal(), Currency.getInstance("KRW"), parameters)

                EventLogger.log { createPurchaseInfo(contentArray, orderInfo) }
            }
        } catch (e: Exception) { }
    }

    fun sendEventViewedContent(pdInfo: PDInfo) {
        try {
            if (fbLogger != null) {
                // Nothing is logged when the product detail has no item.
                pdInfo.item?.let {
                    val parameters = Bundle()
                    parameters.putString("fb_currency", "KRW")
                    parameters.putString("fb_content_type", "product")
                    val contentArray = JsonArray()
                    val content = JsonObject().apply {
                        addProperty("id", it.itemId.orEmpty())
                        addProperty("quantity", 1)
                    }
                    contentArray.add(content)
                    parameters.putString("fb_content", contentArray.toString())

                    val pdPrice = getPDPrice(it.price)
                    // Only the digits of the second component of getPDPrice survive, e.g. "12,900"
                    // becomes 12900.0. A missing price, or one with no digits, gives 0.0.
                    val price = pdPrice?.second?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

                    fbLogger?.logEvent(
                        AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                        price,
                        parameters
                    )

                    EventLogger.log { createDealContentViewInfo(contentArray, price) }
                }
            }
        } catch (e: Exception) { }
    }

    fun sendEventAddedToCart(productUnit: ArrayList<out AdvertItem>) {
        try {
            if (fbLogger != null) {
                // Each item is logged as its own event with quantity 1, not as one event for the
                // whole list. An empty list logs nothing.
                for (productUnits in productUnit) {
                    val parameters = Bundle()
                    parameters.putString("fb_currency", "KRW")
                    parameters.putString("fb_content_type", "product")
                    val contentArray = JsonArray()
                    val content = JsonObject().apply {
                        addProperty("id", productUnits.itemId ?: "")
                        addProperty("quantity", 1)
                    }
                    contentArray.add(content)
                    parameters.putString("fb_content", contentArray.toString())

                    val productPrice = ProductUnitHelper.getPriceWithRentalData(productUnits.itemUnit)
                    // The price is the string form of dispPrice reduced to digits, so separators
                    // are dropped. A null price or a string with no digits gives 0.0.
                    val price = productPrice?.dispPrice?.toString()?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
                    fbLogger?.logEvent(
                        "fb_mobile_add_to_cart",
                        price,
                        parameters
                    )

                    EventLogger.log { createContentAddToCartInfo(contentArray, price) }
                }
            }
        } catch (e: Exception) { }
    }

    fun sendEventAddedToCart(prodStockAction: ProdOptionListController?, itemHolders: ArrayList<OptionItemViewHolder2>, totalPrice: Int) {
        try {
            if (fbLogger != null && prodStockAction != null) {
                // Pack items are reported as one content entry carrying the pack quantity and the
                // caller's totalPrice. Other products get one entry per selected option.
                if (prodStockAction.stockService.prodType == ProdType.PACK_ITEM) {
                    prodStockAction.stockService.item?.let { item ->
                        val parameters = Bundle()
                        parameters.putString("fb_currency", "KRW")
                        parameters.putString("fb_content_type", "product")
                        val contentArray = JsonArray()

                        val content = JsonObject().apply {
                            addProperty("id", item.itemId ?: "")
                            addProperty("quantity", prodStockAction.getPackItemQuantity())
                        }
                        contentArray.add(content)
                        parameters.putString("fb_content", contentArray.toString())

                        // totalPrice is used as given and is not recomputed from the holders.
                        val price = totalPrice.toDouble()

                        fbLogger?.logEvent(
                            "fb_mobile_add_to_cart",
                            price,
                            parameters
                        )

                        EventLogger.log { createDealAddToCartInfo(contentArray, price) }
                    }
                } else {
                    prodStockAction.stockService.item?.let { item ->
                        val parameters = Bundle()
                        parameters.putString("fb_currency", "KRW")
                        parameters.putString("fb_content_type", "product")
                        val contentArray = JsonArray()

                        var totalPriceHolder = 0.0
                        // Options and view holders are matched by position: option i reads its
                        // count and price from the holder at index i of itemHolders. When safeGet
                        // yields no holder for an index, that option's price falls back to 0.0.
                        prodStockAction.userOptionItems.forEachIndexed { index, _ ->
                            val content = JsonObject()
                            // Only the digits of the displayed count are kept, e.g. "x3" becomes
                            // "3".
                            val qty = itemHolders.safeGet(index)?.getSelectedOptItemCount()?.filter { it.isDigit() }.toLongDef(0)
                            val optionPrice = itemHolders.safeGet(index)?.getSelectedOptionPrice()?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
                            content.addProperty("id", item.itemId ?: "")
                            content.addProperty("quantity", qty)
                            contentArray.add(content)
                            // The event value is the sum of the option prices as displayed, e.g.
                            // 12,900 and 5,000 give 17900.0. Every entry uses the same parent
                            // itemId.
                            totalPriceHolder += optionPrice
                        }

                        parameters.putString("fb_content", contentArray.toString())

                        fbLogger?.logEvent(
                            "fb_mobile_add_to_cart",
                            totalPriceHolder,
                            parameters
                        )

                        EventLogger.log { createAddToCartSumInfo(contentArray, totalPriceHolder) }
                    }
                }
            }
        } catch (e: Exception) { }
    }

    fun sendEventViewedContent(dealInfo: DealInfo) {
        try {
            if (fbLogger != null) {
                dealInfo.item?.let { item ->
                    val parameters = Bundle()
                    parameters.putString("fb_currency", "KRW")
                    parameters.putString("fb_content_type", "product")
                    val contentArray = JsonArray()
                    val content = JsonObject().apply {
                        addProperty("id", item.itemId ?: "")
                        addProperty("quantity", 1)
                    }
                    contentArray.add(content)
                    parameters.putString("fb_content", contentArray.toString())

                    // Emptiness is checked both before and after filtering, so a blank price or
                    // one with no digits yields 0.0.
                    val price = item.getPrice().takeIf { it.isNotEmpty() }
                        ?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

                    fbLogger?.logEvent(
                        AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                        price,
                        parameters
                    )

                    EventLogger.log { createContentViewInfo(contentArray, price) }
                }
            }
        } catch (e: Exception) { }
    }

    fun sendEventAddedToCart(dealStockAction: DealOptionManager?, selectedOptItems: ArrayList<DealOptionViewHolder>?) {
        try {
            // selectedOptItems may be null. Any option for which safeGet yields no holder is
            // priced at 0.0.
            if (fbLogger != null && dealStockAction != null) {
                dealStockAction.stockService.let {
                    val parameters = Bundle()
                    parameters.putString("fb_currency", "KRW")
                    parameters.putString("fb_content_type", "product")
                    val contentArray = JsonArray()
                    var totalPriceHolder = 0.0

                    // Options without a dealCmptItemList are skipped, but the index still
                    // advances, so selectedOptItems stays matched to userOptionItems by position.
                    // If every option is skipped, an add-to-cart event with value 0.0 and an empty
                    // content array is still sent.
                    dealStockAction.userOptionItems.forEachIndexed { index, option ->
                        val item = option.dealSelectBoxOptionItem?.dealCmptItemList
                        if (item != null) {
                            val content = JsonObject()
                            // The quantity comes from the option's own count, not from a view
                            // holder as in the product overload.
                            val qty = option.count
                            val optionPrice = selectedOptItems.safeGet(index)?.getSelectedOptionPrice()?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
                            content.addProperty("id", item.itemId ?: "")
                            content.addProperty("quantity", qty)
                            contentArray.add(content)
                            totalPriceHolder += optionPrice
                        }
                    }

                    parameters.putString("fb_content", contentArray.toString())

                    fbLogger?.logEvent(
                        "fb_mobile_add_to_cart",
                        totalPriceHolder,
                        parameters
                    )

                    EventLogger.log { createDealAddToCartSumInfo(contentArray, totalPriceHolder) }
                }
            }
        } catch (e: Exception) { }
    }
}
