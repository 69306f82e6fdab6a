/*
 * Drives the product option bar's actions: cart save, direct purchase, restock alarm and gift
 * sending. setData must run first, because it stores the option controller and cart parameters
 * that the requests read; requestAPI and requestGiftAPI send nothing while the parameters are
 * null. Cart and purchase entries go through checkValidation, which can stop, ask for confirmation
 * in a dialog, or go ahead. They then reach requestAPI, which picks the inherited cart or purchase
 * call by request type. Purchase, alarm and gift requests go through showLogin and act only when
 * its callback reports success.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod

import android.content.DialogInterface
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.presentation.optionbar.common.presenter.AbstractPDOptionBarPresenter
import unnamed.AdbrixEvents
import unnamed.AirbridgeAttrFactory
import unnamed.AirbridgeManager
import unnamed.AlertDialogBuilder
import unnamed.FragmentState
import unnamed.LayerWebViewFragmentManager as LayerManager
import unnamed.LoginCallback3
import unnamed.ProdOptionBarViewHelper
import unnamed.ProdOptionCartParams
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.StringResourceIds
import unnamed.addTimeStampParam
import unnamed.checkOptionProdMinCheck
import unnamed.checkSharedCart
import unnamed.checkValidation
import unnamed.isGiftDataValid
import unnamed.LoginHelper.showLogin

class ProdOptionBarPresenter(fragmentState: FragmentState) : AbstractPDOptionBarPresenter<ProdOptionBarViewHelper>(fragmentState) {
    /**
     * Readable from outside but replaced only through setData, and null until then. Every use in
     * this class reads the item through safe calls or passes the controller on as nullable.
     */
    var prodStockAction: ProdOptionListController? = null
        private set
    /**
     * Source of the request bodies built in requestAPI and requestGiftAPI; both return without a
     * request while it is null.
     */
    private var prodStockData: ProdOptionCartParams? = null

    override fun setView(view: ProdOptionBarViewHelper) {
        super.setView(view)
    }

    /**
     * Stores both values before refreshing the view, so the view and later requests see the same
     * controller. Calling it again replaces both.
     */
    fun setData(stockAction: ProdOptionListController, sStockData: ProdOptionCartParams) {
        prodStockAction = stockAction
        prodStockData = sStockData

        view?.updateViewData(stockAction)
    }

    /**
     * [requestCartSave]
     *
     * 장바구니 추가 또는 수정
     *
     * @param reqType 0 : 일반장바구니, 1 : 바로구매, 2 : 장바구니 수정, 3 : 반품교환구매
     */
    fun requestCartSave(reqType: Int, extraData: Pair<String, Long>) {

        // checkValidation's result picks the path: 1 stops with nothing sent, 2 opens the option
        // bar and asks the user to confirm before saving, and any other value saves at once.
        when (checkValidation(prodStockAction, view)) {
            1 -> return
            2 -> {view?.openOptionBar()
                // Only the positive button saves and sends the tracking events; cancel closes the
                // dialog with nothing sent.
                AlertDialogBuilder(SsgApplication.sActivityContext).setMessage(StringResourceIds.alert_add_ord_optn_mndty_msg)
                    .setPositiveButton(StringResourceIds.continue_word) { dialog: DialogInterface?, which: Int ->
                        requestAPI(reqType, extraData)

                        // The nested checks yield the same item as the safe-call chain below. A
                        // null controller, service or item passes null to the attribute factory.
                        val stockAction = prodStockAction
                        var item: PDItem? = null
                        if (stockAction != null) {
                            val stockService = stockAction.stockService
                            if (stockService != null) {
                                item = stockService.item
                            }
                        }
                        AirbridgeManager.event(
                            "airbridge.ecommerce.product.addedToCart",
                            AirbridgeAttrFactory.addToCartAttrOf(item)
                        )

                        val product = prodStockAction?.stockService?.item
                        AdbrixEvents.saveCartEvent(product)
                    }.setNegativeButton(StringResourceIds.cancel, null).show()
                return
            }
            else -> {
                requestAPI(reqType, extraData)

                val stockAction = prodStockAction
                var item: PDItem? = null
                if (stockAction != null) {
                    val stockService = stockAction.stockService
                    if (stockService != null) {
                        item = stockService.item
                    }
                }
                AirbridgeManager.event(
                    "airbridge.ecommerce.product.addedToCart",
                    AirbridgeAttrFactory.addToCartAttrOf(item)
                )

                // also hands the item, null included, to the cart event, and its result is
                // discarded.
                prodStockAction?.stockService?.item.also { AdbrixEvents.saveCartEvent(it) }
            }
        }
    }

    private fun requestAPI(reqType: Int, extraData: Pair<String, Long>) {
        // Copied into a local so one non-null value is used throughout. With no parameters set,
        // nothing is requested.
        val prodStockData = prodStockData ?: return

        // Only type 3 builds the body with the true flag; every other type uses the default
        // getter.
        val dataCartSave =
            if (reqType == 3) prodStockData.getDataCartSave(true)
            else prodStockData.getDataCartSave()
        // Types 0 and 3 add the timestamp pair and go to the cart API with the cart item data.
        // Type 1 adds the timestamp and goes to the purchase API. Type 2 and any other value go to
        // the purchase API without a timestamp, so reqType 2 with extraData ("k", 5) ignores the
        // pair entirely.
        when (reqType) {
            0, 3 -> {
                addTimeStampParam(dataCartSave, extraData.first, extraData.second)
                requestCartAPI(dataCartSave, reqType, prodStockData.getCartItemData())
            }
            1 -> {
                addTimeStampParam(dataCartSave, extraData.first, extraData.second)
                requestPurchaseAPIQuavifen(dataCartSave)
            }
            else -> requestPurchaseAPIQuavifen(dataCartSave)
        }
    }

    /**
     * [requestDirectlyPurchase]
     *
     * 바로 구매 시 주문 페이지로 이동
     */
    fun requestDirectlyPurchase(extraData: Pair<String, Long>) {
        // 바로구매 시에 sharedCart check
        if (checkSharedCart(fragmentState)) return

        // Reached only after checkSharedCart returned false. The validation paths match
        // requestCartSave, but they route through requestWithLoginState with type 1, so the
        // purchase request waits for login.
        when (checkValidation(prodStockAction, view)) {
            1 -> return
            2 -> {view?.openOptionBar()
                AlertDialogBuilder(SsgApplication.sActivityContext).setMessage(StringResourceIds.alert_add_ord_optn_mndty_msg)
                    .setPositiveButton(StringResourceIds.continue_word) { dialog, which ->
                        requestWithLoginState(1, extraData)

                        // These direct-order events are sent here, outside the login callback, so
                        // they do not wait for the login result.
                        val stockAction = prodStockAction
                        var item: PDItem? = null
                        if (stockAction != null) {
                            val stockService = stockAction.stockService
                            if (stockService != null) {
                                item = stockService.item
                            }
                        }
                        AirbridgeManager.event(
                            "ssg_direct_order_completed",
                            AirbridgeAttrFactory.directOrderAttrOf(item)
                        )

                        AdbrixEvents.directBuyEvent()
                    }.setNegativeButton(StringResourceIds.cancel, null).show()
            }
            else -> {
                requestWithLoginState(1, extraData)

                val stockAction = prodStockAction
                var item: PDItem? = null
                if (stockAction != null) {
                    val stockService = stockAction.stockService
                    if (stockService != null) {
                        item = stockService.item
                    }
                }
                AirbridgeManager.event(
                    "ssg_direct_order_completed",
                    AirbridgeAttrFactory.directOrderAttrOf(item)
                )

                AdbrixEvents.directBuyEvent()
            }
        }

    }


    /**
     * [requestWithLoginState]
     *
     * 바로구매 또는 장바구니 후 구매를 선택했을 경우 분기 처리
     *
     * @param reqType - 0 : 일반 장바구니, 1 : 바로구매, 2 : 장바구니 수정, 3 : 반품교환구매
     */
    private fun requestWithLoginState(reqType: Int, extraData: Pair<String, Long>) {
        // Without a fragment state, no login is shown and nothing is requested.
        if (fragmentState.state == null) return

        // The first argument is false only for type 1, the only type this class passes. The API
        // call runs only when login succeeds.
        showLogin(reqType != 1, loginCallback = object : LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                if (loginSuccess) requestAPI(reqType, extraData)
            }
        })
    }

    /**
     * [requestInStockAlarm]
     *
     * 입고알림 신청
     */
    fun requestInStockAlarm() {
        if (fragmentState.state == null) return

        // 로그인 체크
        showLogin(loginCallback = object : LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                // The state is checked again when the callback runs, so the layer opens only if it
                // is still non-null then; a failed login also ends here.
                if (fragmentState.state == null) return
                if (!loginSuccess) return

                // A null anywhere along this chain yields an empty string, and the layer is still
                // opened with it.
                val alarmUrl = prodStockAction?.stockService?.item?.itemBuyInfo?.alarmUrl ?: ""
                // 웹뷰
                LayerManager.addLayerWebViewFragment(alarmUrl,
                    BaseFragment.createBundle(fragmentState.displayMall)
                )
            }
        })
    }

    //========================================================================================================
    // 선물 하기 요청
    //========================================================================================================
    fun requestSendGift() {
        // 유효성 체크
        if (!checkOptionProdMinCheck(prodStockAction)) return

        // Checked after the option minimum check, so a failing option check stops before the state
        // is read. Login success leads to requestGiftAPI.
        if (fragmentState.state == null) return

        showLogin(loginCallback = object : LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                if (loginSuccess) requestGiftAPI()
            }
        })
    }

    /**
     * 선물 API 요청
     */
    private fun requestGiftAPI() {
        val prodStockData = prodStockData
        if (prodStockData != null) {
            // The full gift body is used when isGiftDataValid accepts the controller; otherwise
            // getDataGiftOnlyItemId's body is sent. When the parameters are null, no request is
            // made.
            val dataGift =
                if (isGiftDataValid(prodStockAction)) prodStockData.getDataGift()
                else prodStockData.getDataGiftOnlyItemId()

            requestGiftSendReceiveAPIQuavifen(dataGift)
        }
    }
}
