/*
 * Builds cart-save request JSON and sends it, reporting results through caller lambdas.
 * getCartJsonArray makes a one-item array, and the JsonArray extensions add inflow entries to it;
 * addInfoListParam attaches that list only when it is non-empty. requestCart posts the JsonObject
 * with ReqCartSave and switches the loading callback on before the call and off after it. On
 * success it refreshes the cart count, caches the returned items and may show a progress-bar
 * alert. On error it maps result codes to toasts, dialogs or cookie actions.
 */
package unnamed

import android.content.DialogInterface
import com.api.abcmm.result.PayResult
import com.api.cart.data.CartItemDiData
import com.environs.SsgApplication
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.datastore.ReqCartSave
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.base.data.datastore.ApiRequest as RequestCallbacks
import unnamed.ToastManager as Toaster

/**
 * Appends the object PurchaseApi.getInfloItem builds for code "03" and this item id; nothing is
 * added when that call returns null.
 */
fun JsonArray.addDealParam(itemId: String?) {
    val `object` = PurchaseApi.getInfloItem("03", itemId)
    if (`object` != null) {
        add(`object`)
    }
}

/**
 * Same pattern as addDealParam, but with code "29".
 */
fun JsonArray.addGiftCartParam(itemId: String?) {
    val `object` = PurchaseApi.getInfloItem("29", itemId)
    if (`object` != null) {
        add(`object`)
    }
}

fun JsonArray.addAdvertParam(advertBidId : String?, advertExtensTeryDivCd : String?){
    // The id passed on is the division code followed by the bid id, so "A" and "77" give "A77".
    val `object` = PurchaseApi.getInfloItem("09", advertExtensTeryDivCd + advertBidId)
    if(`object` != null){
        add(`object`)
    }
}

fun JsonObject.addInfoListParam(infloList : JsonArray){
    try {
        // An empty list is left off the object entirely, and any exception while adding is
        // ignored.
        if(infloList.size() > 0){
            add("ordItemInfloList", infloList)
        }
    }catch (e: Exception){

    }
}

@JvmOverloads
internal fun requestCart(
    bridgeCallback: ScreenContext,
    jsonObject: JsonObject,
    cartItemData: CartItemData?,
    loading: ParamFunction<Boolean, Unit>,
    onSuccess: ParamFunction<PayResult, Unit>? = null,
    onError: ParamFunction<PayResult?, Unit>? = null
) {
    // Every exit below (success, API error or network failure) calls loading(false) to close this.
    loading.invoke(true)
    ReqCartSave()
        .setJsonObject(jsonObject)
        .send(
            BaseApiRequest.ViewSiteParam(
                bridgeCallback.displayMall.siteNo
            ),
            null, true, true,
            object : RequestCallbacks.RequestCallback<ReqCartSave, PayResult>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqCartSave, response: PayResult?) {
                    loading.invoke(false)
                    // A null response ends here after hiding the loader, so onSuccess is not
                    // called.
                    val result = response ?: return

                    UserLinkedDataGetter.getInstance().request("CART_COUNT")

                    Toaster.show(result.msg)

                    // The cache update and progress-bar alert are skipped for a shared cart or an
                    // unsuccessful result, but onSuccess below still runs.
                    if (!CartSharedState.isSharedCart && result.isSuccess()) {
                        val returnCartItems = result.resItemList
                        if (returnCartItems != null) {
                            // Null entries in the returned list are skipped; each other item
                            // passes its cart id, item id, site and current quantity to CartCache.
                            for (resultData in returnCartItems.filterNotNull()) {
                                CartCache.addOrUpdateCartItem(
                                    CartItemDiData(
                                        resultData.cartId,
                                        resultData.itemId,
                                        resultData.siteNo,
                                        resultData.currentQty
                                    )
                                )
                            }
                        }

                        // The alert shows only when both the current mall and cartItemData's
                        // shipping type pass their checks.
                        if (isDisplayProgressBar(bridgeCallback.displayMall) && checkProgressBarType(cartItemData?.shppTypeDtlCd)) {
                            ProgressBarDataManager.alert(
                                cartItemData?.shppTypeDtlCd,
                                cartItemData?.siteNo
                            )
                        }
                    }

                    onSuccess?.invoke(result)

                }

                override fun onResultError(request: ReqCartSave, apiResult: PayResult?): Boolean {
                    loading.invoke(false)
                    // A null result returns without calling onError; every path in this callback
                    // returns true.
                    val response = apiResult ?: return true

                    val errMsg = response.resMsg
                    // CS0002 resets the cart cookie; 504 and CS0001 offer to refresh the shipping cookie.
                    when (response.resCd) {
                        "CS0002" -> {
                            // Falls back to the shared-cart error string when the server message
                            // is null or empty.
                            Toaster.show(
                                if (errMsg.isNullOrEmpty())
                                    SsgApplication.sActivityContext.getString(StringResourceIds.share_cart_error_msg)
                                else
                                    errMsg
                            )
                            CartActions.initCartCookie()
                        }

                        "504", "CS0001" -> {
                            AlertDialogBuilder(SsgApplication.sActivityContext).setMessage(
                                if (errMsg.isNullOrEmpty())
                                    SsgApplication.sActivityContext.getString(StringResourceIds.share_cart_error_msg)
                                else
                                    errMsg
                            ).setPositiveButton(StringResourceIds.ok) { dialogInterface: DialogInterface, i: Int ->
                                CartActions.refreshShppCookie(bridgeCallback)
                            }.setNegativeButton(StringResourceIds.cancel, null).show()
                        }

                        else -> {
                            // Other codes show the server message only when it is non-empty.
                            errMsg?.takeIf { it.isNotEmpty() }?.apply {
                                Toaster.show(this)
                            }
                        }
                    }

                    // onError receives the response for every non-null result, whatever its code.
                    onError?.invoke(response)
                    return true
                }
            },
            getCommonNetCallback {
                // On a network-level failure there is no PayResult, so onError receives null.
                loading.invoke(false)
                onError?.invoke(null)
            }
        )
}

/**
 * Returns "90" only for "50"; every other value, null included, gives "10".
 */
internal fun getCartTypeCode(itemRegDivCd: String?): String = if (itemRegDivCd == "50") {
    "90"
} else {
    "10"
}

internal fun getCartJsonArray(
    item: PDItem?,
    uItemId: String?,
    advertBidId: String?,
    advertExtensTeryDivCd: String?,
    count: String = "1",
    ): JsonArray {
    // The result always holds exactly one item object.
    val cartArray = JsonArray().also {
        val cartItem = JsonObject().apply {
            addProperty("ordQty", count)
            addProperty("uitemId", uItemId)

            // With a null item, only quantity, uitemId and the optional inflow list are written.
            if (item != null) {
                addProperty("siteNo", item.siteNo)
                addProperty("itemId", item.itemId)
                addProperty("salestrNo", item.salestrNo)
            }

            // Stays empty when no advert object is built, and addInfoListParam then leaves it out.
            val infloItemList = JsonArray()

            // 광고 유입 추가
            infloItemList.addAdvertParam(advertBidId, advertExtensTeryDivCd)

            // 광고 등 제품정보흐름 리스트 세팅
            addInfoListParam(infloItemList)
        }
        it.add(cartItem)
    }

    return cartArray
}
