/*
 * Sends direct-purchase and gift requests and builds the JSON they carry. sendGift and
 * sendPurchase take the site number from the DisplayMall and hand off to sendPurchaseRequest.
 * sendGift first adds a fixed inflow code. sendPurchaseRequest switches loading on and sends a
 * ReqDrctPurch. It then either opens the returned URL or passes the failure to the error callback.
 * createItemJson, getInfloItem and getParameter build the item array and objects a caller can
 * assemble into the request body.
 */
package unnamed

import com.api.abcmm.result.PayResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.datastore.ReqDrctPurch
import com.minolio.base.data.datastore.ApiRequest

/**
 * Purchase and gift requests and the JSON parts they are built from; callers reach them as
 * PurchaseApi.getParameter(...) and so on.
 */
object PurchaseApi {

@JvmOverloads
fun sendGift(
    displayMall: DisplayMall,
    jsonObject: JsonObject,
    loading: ParamFunction<Boolean, Unit>,
    error: ParamFunction<PayResult, Unit>? = null,
    sync: Boolean = false,
    isLiveScreen: Producer<Boolean>? = null
) {
    val siteNo = displayMall.siteNo
    // addProperty writes into the caller's own jsonObject, so the code is still on it after this
    // call returns.
    jsonObject.addProperty("ordInfloDivCd", "10")
    sendPurchaseRequest(siteNo, jsonObject, loading, error, sync, isLiveScreen)
}

@JvmOverloads
fun sendPurchase(
    displayMall: DisplayMall,
    jsonObject: JsonObject,
    loading: ParamFunction<Boolean, Unit>,
    error: ParamFunction<PayResult, Unit>? = null,
    sync: Boolean = false,
    isLiveScreen: Producer<Boolean>? = null
) {
    val siteNo = displayMall.siteNo
    sendPurchaseRequest(siteNo, jsonObject, loading, error, sync, isLiveScreen)
}

fun sendPurchaseRequest(
    siteNo: String,
    jsonObject: JsonObject,
    loading: ParamFunction<Boolean, Unit>,
    error: ParamFunction<PayResult, Unit>?,
    sync: Boolean,
    isLiveScreen: Producer<Boolean>?
) {
    // Both callbacks below call loading(false), so any request that reaches a callback clears the
    // loading state.
    loading(true)
    ReqDrctPurch().setJsonObject(jsonObject).send(BaseApiRequest.ViewSiteParam(siteNo), null, sync, true, object : ApiRequest.RequestCallback<ReqDrctPurch, PayResult>() {
        override fun onResultSuccess(bCacheData: Boolean, request: ReqDrctPurch, response: PayResult?) {
            loading(false)
            // With an isLiveScreen check that returns false, the response is dropped and no URL is
            // opened. A null check counts as true.
            if ((isLiveScreen == null || isLiveScreen()) && response != null) {

                response.resUrl?.let {
                    UrlOpener.openUrl(it)
                }
            }
        }

        override fun onResultError(request: ReqDrctPurch?, response: PayResult?): Boolean {
            loading(false)
            // The same gate applies to errors; a null error callback or a null response means
            // nothing is reported.
            if ((isLiveScreen == null || isLiveScreen()) && response != null) {
                error?.invoke(response)
            }
            return true
        }
    })
}

/**
 * A null itemUnits gives an empty array. Otherwise each unit becomes one object, in list order.
 */
fun createItemJson(itemUnits: ArrayList<ItemUnit>?): JsonArray {
    val jsonArray = JsonArray()

    itemUnits?.forEach { unit ->
        val jsonObject = JsonObject()

        jsonObject.addProperty("siteNo", unit.siteNo)
        jsonObject.addProperty("itemId", unit.itemId)
        jsonObject.addProperty("uitemId", unit.uitemId)

        var ordQty = unit.itemOrdQty
        // A null or empty quantity falls back to minOnetOrdPsblQty. For example, itemOrdQty ""
        // with minOnetOrdPsblQty "2" sends ordQty "2".
        if (ordQty.isNullOrEmpty()) {
            ordQty = unit.minOnetOrdPsblQty
        }
        jsonObject.addProperty("ordQty", ordQty)
        jsonObject.addProperty("salestrNo", unit.salestrNo)

        jsonArray.add(jsonObject)
    }

    return jsonArray
}

/**
 * Null codes are written as empty strings, so both keys are always present. Null comes back only
 * if building the object throws.
 */
fun getInfloItem(infloDivCd: String?, infloTgtId: String?): JsonObject? {
    var result: JsonObject? = null
    try {
        result = JsonObject().apply {
            addProperty("ordItemInfloDivCd", infloDivCd ?: "")
            addProperty("ordItemInfloTgtId", infloTgtId ?: "")
        }
    } catch (ignored: Exception) { }
    return result
}

/**
 * Null or empty cartTypeCd and dispSiteNo are left out, not written as empty, and dispSiteNo is
 * stored as infloSiteNo. For example, ("", "S1", null) gives {"infloSiteNo":"S1"}.
 */
fun getParameter(cartTypeCd: String?, dispSiteNo: String?, items: JsonArray?): JsonObject {
    return JsonObject().apply {

        cartTypeCd?.let {
            if (it.isNotEmpty())
                addProperty("cartTypeCd", it)
        }

        dispSiteNo?.let {
            if (it.isNotEmpty())
                addProperty("infloSiteNo", it)
        }
        items?.let { add("items", it) }
    }
}
}
