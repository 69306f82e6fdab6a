/*
 * Wires a gift button on a product and routes each tap by the item's giftBtnActType. Login is
 * checked first; without it the login screen opens and nothing else runs. "Y" runs the Quavifen
 * step, then builds a purchase parameter for that single item and sends it. "G" shows the item
 * message and opens its link. "S" opens the link or, for a shared cart, asks for confirmation
 * first. Any other value only shows the message. Sending checks login again, follows PurchaseApi's
 * loading callback to show or hide the screen's loading view, and reports only one error code.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.api.abcmm.result.PayResult
import com.google.gson.JsonObject
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

object GiftSendHelper {
    @JvmStatic
    fun setGiftBtnClick(bridgeCallback: ScreenContext, btnGift: View, item: ItemUnit) {
        btnGift.visibility = View.VISIBLE
        btnGift.setOnClickListener {
            startGiftSendAction(item, bridgeCallback)
        }
    }

    fun startGiftSendAction(item: ItemUnit, bridgeCallback: ScreenContext, infloDivCd: String = "14") {
        if (!LoginChecker.isLogin()) {
            FragmentStackManager2.showLoginScreen(bridgeCallback.fragmentActivity, null, Bundle())
            return
        }

        // Example: giftBtnActType "G" shows giftBtnMsg and opens itemLnkd, with no purchase
        // request.
        when (item.giftBtnActType) {
            "Y" -> // 대기열
                QuavifenManager.getInstance().startQuavifen(bridgeCallback.fragmentActivity, {
                    sendGiftAfterQuavifen(
                        item,
                        infloDivCd,
                        bridgeCallback
                    )
                }, null)
            "G" -> {
                ToastManager.show(item.giftBtnMsg)
                UrlOpener.openUrl(item.itemLnkd)
            }
            "S" ->
                if (CartSharedState.isSharedCart) {
                    AlertDialogBuilder(bridgeCallback.fragmentActivity)
                        .setMessage(StringResourceIds.gift_shared_cart_msg)
                        .setPositiveButton(StringResourceIds.ok) { _, _ -> CartActions.refreshShppCookie(bridgeCallback) }
                        .setNegativeButton(StringResourceIds.cancel, null)
                        .show()
                } else {
                    UrlOpener.openUrl(item.itemLnkd)
                }
            else -> ToastManager.show(item.giftBtnMsg)
        }
    }

    private fun sendGiftForItem(
        item: ItemUnit, infloDivCd: String,
        bridgeCallback: ScreenContext
    ) {
        val itemUnitList = ArrayList<ItemUnit>().apply { add(item) }
        // Example: an item with itemRegDivCd "50" is sent with purchase division "90", and every
        // other value, null included, is sent with "10".
        val purchaseDivCd = if ("50" == item.itemRegDivCd) "90" else "10"
        val giftParameter = PurchaseApi.getParameter(purchaseDivCd, bridgeCallback.displayMall.siteNo, PurchaseApi.createItemJson(itemUnitList))
        sendGift(giftParameter, bridgeCallback)
    }

    private fun sendGift(jsonObject: JsonObject, bridgeCallback: ScreenContext) {
        // Login is checked again at send time, since the Quavifen step can run between the tap and
        // this call.
        if (!LoginChecker.isLogin()) {
            FragmentStackManager2.showLoginScreen(bridgeCallback.fragmentActivity)
            return
        }


        PurchaseApi.sendGift(bridgeCallback.displayMall, jsonObject,
            { isLoading -> updateLoadingView(bridgeCallback, isLoading) },
            { response ->  showPayError(response) }
        )
    }

    private fun updateLoadingView(bridgeCallback: ScreenContext, isLoading: Boolean) {
        if (isLoading) bridgeCallback.screen.showLoadingView() else bridgeCallback.screen.hideLoadingView()
    }

    private fun showPayError(response: PayResult) {
        // Only code "901" shows its message to the user. Other failure codes produce no feedback
        // from this helper.
        if (response.code == "901") ToastManager.show(response.msg)
    }

    private fun sendGiftAfterQuavifen(item: ItemUnit, infloDivCd: String, bridgeCallback: ScreenContext) { sendGiftForItem(item, infloDivCd, bridgeCallback) }
}
