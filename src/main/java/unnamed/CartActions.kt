/*
 * Builds cart add, update and remove requests for item units, sends them, and reacts to the
 * server's replies. Add paths (onCartClick, onAddCartItem) turn each item into a JSON entry with
 * appendCartItemJson and pass the array to sendCartSave. Update and remove look up the server cart
 * id in CartCache, so they only reach an item an earlier successful save cached. While
 * CartSharedState.isSharedCart is set, replies leave CartCache and the progress bar untouched but
 * still toast and notify callers. CartActions gives Java callers static access to a few of these
 * functions.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.content.DialogInterface
import android.view.View
import com.api.abcmm.result.MemberResult
import com.api.abcmm.result.PayResult
import com.api.cart.ReqCartRemove
import com.api.cart.ReqCartUpdate
import com.api.cart.data.CartItemDiData
import com.api.shpp.ReqShppCookieUpdate
import com.environs.SsgApplication
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.datastore.ReqCartSave
import com.minolio.feature.product.unit.view.cart.CartButton
import com.minolio.base.data.datastore.ApiRequest as OnResponseListener
import unnamed.CartButton.ProgressCapableButton as ProgressButton
import unnamed.EventBus as EventBusHolder
import unnamed.ResultCallback5 as ResultCallback

/**
 * Does nothing for a null unit; otherwise shows the unit's message before opening its detail
 * screen.
 */
fun goToItemDetail(itemUnit: ItemUnit?) {
    if (itemUnit != null) {
        ToastManager.show(itemUnit.msgWhenGoToItemDetailNew)
        itemUnit.openDetailFragmentByCartBtn()
    }
}

/**
 * Returns true only when it navigated away, which callers treat as "stop, do not add to cart".
 */
fun checkDetailItemAndAndGoDetail(itemUnit: ItemUnit?): Boolean {
    if (isDetailItem(itemUnit)) {
        goToItemDetail(itemUnit)
        return true
    }
    return false
}

/**
 * Units with no cached cart item are skipped silently, so a null list or uncached units still
 * yield {"cartIds": []}.
 */
fun buildCartIdsBody(itemUnits: ArrayList<ItemUnit>?): JsonObject {
    val cartIdsObject = JsonObject()
    val cartIdsArray = JsonArray()
    itemUnits?.forEach { itemUnit ->
        CartCache.getCartItem(itemUnit)?.let { cartItem ->
            cartIdsArray.add(cartItem.cartId)
        }
    }
    cartIdsObject.add("cartIds", cartIdsArray)
    return cartIdsObject
}

/**
 * If the unit has no cached cart item, Gson writes cartId as a JSON null.
 */
fun buildCartUpdateBody(itemUnit: ItemUnit, ordCnt: Int): JsonObject {
    val updateBody = JsonObject()
    updateBody.addProperty("cartId", CartCache.getCartItem(itemUnit)?.cartId)
    updateBody.addProperty("ordQty", ordCnt)
    return updateBody
}


/**
 * Sends one save request for every entry in jsonArray. btnCart's progress starts here, and each of
 * the three callbacks ends it: retry cancel and error abort it, success hides it. itemUnit only
 * picks the cart type and drives the progress-bar check, so bulk callers pass their first unit.
 */
fun sendCartSave(
    itemUnit: ItemUnit?,
    isBulkItemUnit: Boolean = false,
    jsonArray: JsonArray,
    bridgeCallback: ScreenContext,
    btnCart: ProgressButton? = null,
    infloSiteNo: String? = null,
    uiCallback: ResultCallback<PayResult>? = null,
    tareaCd: String? = null,
    timeStamp: Long? = null,
    isEnableProgressBarAlert: Boolean
) {
    btnCart?.showProgress()

    val body = JsonObject().apply {
        addProperty(
            "cartTypeCd",
            if (itemUnit?.itemRegDivCd == "50") "90" else "10"
        )
        // A null or empty infloSiteNo falls back to the top display mall's site number.
        if (!infloSiteNo.isNullOrEmpty()) {
           addProperty("infloSiteNo", infloSiteNo)
        } else {
            addProperty("infloSiteNo", MallManager.getTopDisplayMall().siteNo)
        }
        add("items", jsonArray)
        // A null tareaCd is sent as an empty string. A null timeStamp becomes a JSON null.
        addProperty("tareaCd", tareaCd?:"")
        addProperty("cartMpngDts", timeStamp)

    }
    // The request's site parameter is always the top display mall, whatever infloSiteNo was chosen
    // above.
    ReqCartSave().apply {
        setJsonObject(body)
    }.send(ViewSiteParam(MallManager.getTopDisplayMall().siteNo), null,
        object : OnResponseListener.RequestCallback<ReqCartSave, PayResult>() {
            override fun onRetryCancel() {
                super.onRetryCancel()
                btnCart?.abortProgress()
            }

            // Returns true on every path. A null reply or a missing activity returns before
            // uiCallback, so the caller gets no onFailed in those cases.
            override fun onResultError(req: ReqCartSave, res: PayResult?): Boolean {
                btnCart?.abortProgress()
                if (res == null) {
                    return true
                }
                if (bridgeCallback.fragmentActivity == null) {
                    return true
                }

                bridgeCallback.screen?.run {
                    if (isShowingLoadingView) {
                        hideLoadingView()
                    }
                }

                // For these two codes, a dialog's OK button refreshes the shpp cookie, which ends
                // in initCartCookie. Cancel only closes the dialog.
                if (res.resCd == "CS0001" || res.resCd == "504") {
                    AlertDialogBuilder(bridgeCallback.fragmentActivity).setMessage(res.resMsg ?: "")
                        .setPositiveButton(StringResourceIds.ok) { _: DialogInterface?, _: Int ->
                            refreshShppCookie(bridgeCallback)
                        }.setNegativeButton(StringResourceIds.cancel).setCancelable(true).show()
                } else if (res.resCd == "CS0002") {
                    // For CS0002, a blank server message falls back to a string resource, and the
                    // cart cookie state is reset after the toast.
                    var errorMessage = res.resMsg
                    if (errorMessage.isNullOrEmpty()) {
                        errorMessage = SsgApplication.sActivityContext.getString(StringResourceIds.share_cart_error_msg)
                    }
                    ToastManager.show(errorMessage)
                    initCartCookie()
                } else {
                    ToastManager.show(res.resMsg)
                }
                // Reached only with a non-null reply and a live activity, after the message
                // handling above.
                uiCallback?.onFailed(res)
                return true
            }

            // The success callback can still carry a failed result, so res.isSuccess() decides
            // which uiCallback method runs.
            override fun onResultSuccess(bCacheData: Boolean, req: ReqCartSave, res: PayResult?) {
                btnCart?.hideProgress(true)
                if (res == null) {
                    return
                }
                // The cart count is refreshed for every non-null reply, success or not.
                UserLinkedDataGetter.getInstance().request("CART_COUNT")
                bridgeCallback.screen?.run {
                    if (isShowingLoadingView) {
                        hideLoadingView()
                    }
                }
                ToastManager.show(res.msg)
                // For a shared cart, the local cache and progress bar are skipped, but uiCallback
                // below is still told the outcome.
                if(!CartSharedState.isSharedCart) {
                    if (res.isSuccess()) {
                        // Null entries are dropped. Each returned item's cartId is cached so a
                        // later update or remove can find it.
                        res.resItemList?.filterNotNull()?.forEach {
                            CartCache.addOrUpdateCartItem(CartItemDiData(it.cartId, it.itemId, it.siteNo, it.currentQty))
                        }
                        showProgressBarOrAlert(
                            bridgeCallback,
                            itemUnit,
                            isBulkItemUnit,
                            isEnableProgressBarAlert
                        )
                    } else {
                        // A non-success reply broadcasts a change event so listeners reload the
                        // item's cart state.
                        EventBusHolder.get().send("CART_ITEM_INFO_CHANGE")
                    }
                }
                if(res.isSuccess()){
                    uiCallback?.onSuccess(res)
                }else{
                    uiCallback?.onFailed(res)
                }
            }
        }
    )
}

/**
 * Does nothing unless both ProgressBarHelper checks pass. An alert needs all of these: alerts
 * enabled, a top fragment with an app bar, no quick popup showing, and a single-item add. Any
 * other case updates the floating progress. Example: a bulk add with alerts enabled still takes
 * the floating update.
 */
fun showProgressBarOrAlert(
    bridgeCallback: ScreenContext, itemUnit: ItemUnit?,
    isBulkItemUnit: Boolean = false,
    isEnableProgressBarAlert: Boolean
) {
    if (ProgressBarHelper.isDisplayProgressBar(bridgeCallback.displayMall)
        && ProgressBarHelper.checkProgressBarType(itemUnit?.shppTypeDtlCd)
    ) {
        // The app bar is null when the top fragment is not a GnbAppBarContainerFragment, which
        // sends control to the floating update.
        val appBar = (bridgeCallback.screen.findTopMostFragment() as? GnbAppBarContainerFragment)?.appBar
        if (isEnableProgressBarAlert && appBar != null && !appBar.isQuickPopupVisible() && !isBulkItemUnit) {
            ProgressBarDataManager.alert(itemUnit?.shppTypeDtlCd, itemUnit?.siteNo)
        } else {
            FloatingProgressManager.update(itemUnit?.shppTypeDtlCd, itemUnit?.siteNo)
        }
    }
}

/**
 * 장바구니 추가
 */
fun appendCartItemJson(
    jsonArray: JsonArray,
    itemUnit: ItemUnit,
    ordCnt: Int? = null,
    isEmallFit: Boolean = false
) {
    // Any exception drops this unit's entry silently. The array can then hold fewer entries than
    // units, and the save is still sent.
    try {
        var infloCode = ""
        var infloSiteNo = ""

        // The inflow entry is only built when both advert ids are valid. Its target id is the
        // extension code (empty if null) followed by the bid id; for example, "X" and "77" give
        // "X77".
        if (StringUtils2.isValid(itemUnit.advertBidId) && StringUtils2.isValid(itemUnit.advertAcctId)) {
            infloCode = "09"
            infloSiteNo = (itemUnit.advertExtensTeryDivCd ?: "") + itemUnit.advertBidId
        }

        jsonArray.add(JsonObject().apply {
            addProperty("siteNo", itemUnit.siteNo)
            addProperty("uitemId", if(StringUtils2.isValid(itemUnit.uitemId)) itemUnit.uitemId else "00000")
            addProperty("itemId", itemUnit.itemId)
            // An explicit ordCnt wins as a string. Without it, mltSellQty is used when isEmallFit
            // is set, otherwise minOnetOrdPsblQty. Example: ordCnt 3 gives "3" whatever isEmallFit
            // says.
            addProperty(
                "ordQty", ordCnt?.toString() ?: run {
                    if (isEmallFit) itemUnit.mltSellQty
                    else itemUnit.minOnetOrdPsblQty
                }
            )
            addProperty("salestrNo", itemUnit.salestrNo)

            // cartPsblType is omitted entirely when it is not valid.
            if (StringUtils2.isValid(itemUnit.cartPsblType)) {
                addProperty("cartPsblType", itemUnit.cartPsblType)
            }

            // Non-empty only when the advert branch ran.
            if (infloSiteNo.isNotEmpty()) {
                add("ordItemInfloList", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("ordItemInfloDivCd", infloCode)
                        addProperty("ordItemInfloTgtId", infloSiteNo)
                    })
                })
            }
            addProperty("shppTypeDtlCd", itemUnit.shppTypeDtlCd)
            addProperty("bsplItemDivCd", itemUnit.bsplItemDivCd)
        })
    } catch (exception: Exception) {
        return
    }
}

/**
 * Kotlin's nullable equals makes null fields safe here. A null goItemDetailYnNew gives false, and
 * a null cartPsblType counts as not "frebie".
 */
fun isDetailItem(itemUnit: ItemUnit?): Boolean {
    return itemUnit != null
            && itemUnit.goItemDetailYnNew.equals("Y", ignoreCase = true)
            && !itemUnit.cartPsblType.equals("frebie", ignoreCase = true)
}

/**
 * Checks run in this order: null unit, stopped selling (shows an alert), detail redirect, adult
 * certification (opens the detail screen). The first match returns false after its side effect;
 * true means none applied.
 */
fun isCartInsertable(
    itemUnit: ItemUnit?,
    bridgeCallback: ScreenContext,
    isCheckDetailGo: Boolean = true
): Boolean {
    if(itemUnit == null) return false
    if (itemUnit.stoppedSellingYn.equals("Y", ignoreCase = true)) {
        CustomAlertDialog.Builder(bridgeCallback.fragmentActivity).setMessage(StringResourceIds.uitem_soldout).setPositiveButton(
            StringResourceIds.ok)
            .setCancelable(true).show()
        return false
    }

    // Callers can pass isCheckDetailGo = false to add detail-flagged items directly.
    if(isCheckDetailGo && checkDetailItemAndAndGoDetail(itemUnit)) return false

    if (itemUnit.needAdultCertification.equals("true", ignoreCase = true)) {
        itemUnit.openDetailFragmentByCartBtn(itemUnit.itemLnkd)
        return false
    }

    return true
}

/**
 * Resets the shared-cart state first, then asks listeners to reload user info, the cart count and
 * all data.
 */
fun initCartCookie() {
    //INIT CART SHARE ID
    CartSharedState.initShareCart()
    EventBusHolder.get().send("REFRESH_USER_INFO")
    //CART COUNT
    UserLinkedDataGetter.getInstance().request("CART_COUNT")
    EventBusHolder.get().send("REFRESH_ALL_DATA")
}

fun loadBaroQuickCart() {
    UrlOpener.openUrl(AppUrls.baroQuickBasketUrl)
}

/**
 * A shared cart opens the shared basket URL built from the current share id; otherwise the normal
 * basket opens.
 */
fun loadCartPage() {
    if(CartSharedState.isSharedCart) {
        UrlOpener.openUrl(
            AppUrls.getGnbSharedBasketUrl(
                CartSharedState.cartShareId
            ));
    } else {
        UrlOpener.openUrl(AppUrls.basketUrl);
    }
}

/**
 * Unlike onCartClick, this runs no insertability check, shows no button progress, and always sends
 * an explicit quantity. Because ordCnt is set, the isEmallFit flag passed below never affects
 * ordQty.
 */
fun onAddCartItem(
    itemUnit: ItemUnit?,
    ordCnt: Int,
    bridgeCallback: ScreenContext,
    uiCallback: ResultCallback<PayResult>? = null,
    tareaCd: String?,
    timeStamp: Long?,
    isAlertProgressBar: Boolean = BenefitMapper.isEmallFit(bridgeCallback)
) {
    itemUnit ?: return;
    val cartItemArray = JsonArray()

    appendCartItemJson(cartItemArray, itemUnit, ordCnt, true)
    sendCartSave(
        itemUnit,
        false,
        cartItemArray,
        bridgeCallback,
        infloSiteNo = itemUnit.let { DomainConfig.getInstance().getDispSiteNoFromUrl(it.itemLnkd) },
        uiCallback = uiCallback,
        tareaCd = tareaCd,
        timeStamp = timeStamp,
        isEnableProgressBarAlert = isAlertProgressBar
    )
    // Analytics events fire as soon as the request is handed off, before the reply and whether or
    // not it succeeds.
    AirbridgeManager.event(
        "airbridge.ecommerce.product.addedToCart", AirbridgeAttrFactory.addToCartAttrOf(itemUnit)
    )
    AdbrixEvents.saveCartEvent(itemUnit)
}

/**
 * Returns silently for a null unit or one isCartInsertable rejects, which may have shown an alert
 * or navigated. A null ordCnt lets appendCartItemJson pick the default quantity.
 */
@JvmOverloads
fun onCartClick(
    pUnit: ItemUnit?,
    bridgeCallback: ScreenContext,
    btnCart: ProgressButton? = null,
    uiCallback: ResultCallback<PayResult>? = null,
    ordCnt: Int? = null,
    tareaCd: String?,
    timeStamp: Long?,
    isEnableProgressBarAlert: Boolean = true
){
    val itemUnit = pUnit ?: return

    if (isCartInsertable(itemUnit, bridgeCallback)) {
        val payload = JsonArray()
        appendCartItemJson(payload, itemUnit, ordCnt, isEmallFit = BenefitMapper.isEmallFit(bridgeCallback))
        sendCartSave(
            itemUnit,
            false,
            payload,
            bridgeCallback,
            btnCart,
            infloSiteNo = itemUnit.let { DomainConfig.getInstance().getDispSiteNoFromUrl(it.itemLnkd) },
            uiCallback = uiCallback,
            tareaCd = tareaCd,
            timeStamp = timeStamp,
            isEnableProgressBarAlert = isEnableProgressBarAlert
        )
        AirbridgeManager.event(
            "airbridge.ecommerce.product.addedToCart", AirbridgeAttrFactory.addToCartAttrOf(itemUnit)
        )
        AdbrixEvents.saveCartEvent(itemUnit)
    }
}

/**
 * Adds several units in one request with no per-unit insertability check. The first unit decides
 * the cart type and progress-bar checks. The bulk flag rules out the progress-bar alert, so only
 * the floating update can appear.
 */
@JvmOverloads
fun onCartClick(
    pUnitList: ArrayList<ProductUnit>,
    bridgeCallback: ScreenContext,
    uiCallback: ResultCallback<PayResult>? = null,
    tareaCd: String?,
    timeStamp: Long?,
    isEnableProgressBarAlert: Boolean = true
) {
    val cartItemArray = JsonArray()
    val isEmallFit = BenefitMapper.isEmallFit(bridgeCallback)
    for (o in pUnitList) {
        appendCartItemJson(cartItemArray, o.itemUnit, null, isEmallFit)
    }
    sendCartSave(
        pUnitList.safeGet(0)?.itemUnit,
        true,
        cartItemArray,
        bridgeCallback,
        uiCallback = uiCallback,
        tareaCd = tareaCd,
        timeStamp = timeStamp,
        isEnableProgressBarAlert = isEnableProgressBarAlert
    )
    // Only the Adbrix event is sent per unit on this path; no Airbridge event is fired.
    for (i in pUnitList) {
        AdbrixEvents.saveCartEvent(i)
    }
}

/**
 * A null unit is ignored with no callback.
 */
fun onChangeCartItem(
    itemUnit: ItemUnit?,
    ordCnt: Int,
    bridgeCallback: ScreenContext,
    isEnableProgressBarAlert: Boolean,
    uiCallback: ResultCallback<PayResult>? = null
){
    val item = itemUnit ?: return
    updateCartItem(item, ordCnt, bridgeCallback, isEnableProgressBarAlert, uiCallback)
}

fun onRemoveCartItem(itemUnit: ItemUnit?, bridgeCallback: ScreenContext, isEnableProgressBarAlert: Boolean,){
    val item = itemUnit ?: return;
    removeCartItem(item, bridgeCallback, isEnableProgressBarAlert)
}

/**
 * Sends the new quantity for the unit's cached cart id. Every reply path that reaches the
 * cart-change event lets listeners reload, including retry cancel.
 */
fun updateCartItem(itemUnit: ItemUnit, ordCnt: Int, bridgeCallback: ScreenContext, isEnableProgressBarAlert: Boolean, uiCallback: ResultCallback<PayResult>?) {
    ReqCartUpdate().apply {
        setJsonObject(buildCartUpdateBody(itemUnit, ordCnt))
    }.send(
        ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
        null,
        object : OnResponseListener.RequestCallback<ReqCartUpdate, PayResult>() {
            override fun onRetryCancel() {
                super.onRetryCancel()
                EventBusHolder.get().send("CART_ITEM_INFO_CHANGE")
            }

            // Returns true only when resCd is in RES_CODE_SUCCESS_LIST; a null resCd gives false.
            // uiCallback is not called on this path.
            override fun onResultError(request: ReqCartUpdate, response: PayResult?): Boolean {
                response ?: return true

                ToastManager.show(response.resMsg)
                EventBusHolder.get().send("CART_ITEM_INFO_CHANGE")
                val success = response.resCd?.let { it in ReqCartUpdate.RES_CODE_SUCCESS_LIST } ?: false
                return success
            }

            override fun onResultSuccess(bCacheData: Boolean, request: ReqCartUpdate, response: PayResult?) {
                response ?: return

                UserLinkedDataGetter.getInstance()
                    .request("CART_COUNT")
                ToastManager.show(response.msg)
                if (!CartSharedState.isSharedCart) {
                    // The cached quantity takes the reply's groceryCurrentQty even when the result
                    // is not a success. Nothing changes if the unit was never cached.
                    CartCache.getCartItem(itemUnit)?.itemOrdQty = response.groceryCurrentQty
                    if (response.isSuccess()) {
                        showProgressBarOrAlert(bridgeCallback, itemUnit, false, isEnableProgressBarAlert = isEnableProgressBarAlert)
                    }
                    EventBusHolder.get().send("CART_ITEM_INFO_CHANGE")
                }
                if(response.isSuccess()){
                    uiCallback?.onSuccess(response)
                }else{
                    uiCallback?.onFailed(response)
                }
            }
        })
}

/**
 * Removes one unit by its cached cart id and takes no result callback.
 */
fun removeCartItem(itemUnit: ItemUnit, bridgeCallback: ScreenContext, isEnableProgressBarAlert: Boolean) {
    val itemUnits = arrayListOf(itemUnit)

    ReqCartRemove().apply {
        setJsonObject(buildCartIdsBody(itemUnits))
    }.send(
        ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
        null,
        object : OnResponseListener.RequestCallback<ReqCartRemove, PayResult>() {
            override fun onRetryCancel() {
                super.onRetryCancel()
                EventBusHolder.get().send("CART_ITEM_INFO_CHANGE")
            }

            override fun onResultError(req: ReqCartRemove?, res: PayResult?): Boolean {
                if (res == null) {
                    return true
                }
                ToastManager.show(res.resMsg)
                EventBusHolder.get().send("CART_ITEM_INFO_CHANGE")
                return true
            }

            override fun onResultSuccess(bCacheData: Boolean, req: ReqCartRemove?, res: PayResult?) {
                if (res == null) {
                    return
                }

                UserLinkedDataGetter.getInstance().request("CART_COUNT")
                ToastManager.show(res.msg)
                if (!CartSharedState.isSharedCart) {
                    // For a non-shared cart, the cache entry is dropped on any non-null reply,
                    // even one whose isSuccess() is false.
                    CartCache.removeCartItem(itemUnit)
                    if(res.isSuccess()) {
                        showProgressBarOrAlert(bridgeCallback, itemUnit, isEnableProgressBarAlert = isEnableProgressBarAlert)
                    }
                }
            }
        }
    )
}

/**
 * Logged-in users get a cookie update request first, and initCartCookie runs on its success or
 * error. Logged-out users reset at once.
 */
fun refreshShppCookie(bridgeCallback: ScreenContext) {
    if (LoginChecker.isLogin()) {
        ReqShppCookieUpdate().send(
            ViewSiteParam(
                bridgeCallback.displayMall.siteNo
            ),
            object : OnResponseListener.RequestCallback<ReqShppCookieUpdate, MemberResult>() {
                override fun onResultError(req: ReqShppCookieUpdate?, res: MemberResult?): Boolean {
                    initCartCookie()
                    // After the reset, the base class's error handling decides the return value.
                    return super.onResultError(req, res)
                }

                override fun onResultSuccess(bCacheData: Boolean, req: ReqShppCookieUpdate?, res: MemberResult?) {
                    initCartCookie()
                }
            }
        )
    } else {
        initCartCookie()
    }
}

/**
 * Cart Button 숫자 설정
 *
 */
fun CartButton.updateCartCount(data: AdvertItem?) {
    // Hidden buttons are left alone. A null data still triggers onCartCountChanged, without new
    // cart data.
    if ( visibility == View.VISIBLE) {
        if (data != null) {
            setCartData(data)
        }
        onCartCountChanged()
    }
}

/**
 * The cart actions above, called through one name (CartActions.loadCartPage()).
 */
object CartActions {

    /**
     * Each member calls the top-level function through its package-qualified name. Inside the
     * object, an unqualified call would resolve to the member itself and recurse.
     */
    @JvmStatic
    fun initCartCookie() = unnamed.initCartCookie()

    @JvmStatic
    fun loadBaroQuickCart() = unnamed.loadBaroQuickCart()

    @JvmStatic
    fun loadCartPage() = unnamed.loadCartPage()

    @JvmStatic
    fun refreshShppCookie(bridgeCallback: ScreenContext) = unnamed.refreshShppCookie(bridgeCallback)

    @JvmStatic
    @JvmOverloads
    fun onCartClick(
        pUnit: ItemUnit?,
        bridgeCallback: ScreenContext,
        btnCart: ProgressButton? = null,
        uiCallback: ResultCallback<PayResult>? = null,
        ordCnt: Int? = null,
        tareaCd: String?,
        timeStamp: Long?,
        isEnableProgressBarAlert: Boolean = true
    ) = unnamed.onCartClick(pUnit, bridgeCallback, btnCart, uiCallback, ordCnt, tareaCd, timeStamp, isEnableProgressBarAlert)

    /** Shows [data]'s cart count on [cartButton]; see [CartButton.updateCartCount]. */
    @JvmStatic
    fun updateCartCount(cartButton: CartButton, data: AdvertItem?) = cartButton.updateCartCount(data)
}
