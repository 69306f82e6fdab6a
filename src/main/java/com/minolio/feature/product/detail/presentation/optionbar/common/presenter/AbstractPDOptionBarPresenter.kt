/*
 * Turns option-bar actions on a product detail screen into cart, purchase and gift requests, and
 * sends each request's loading state to the attached view. The view stays null until setView runs.
 * Every view call uses a safe call, so requests made before that run without loading or close
 * feedback. Purchase and gift requests can first pass through a Quavifen wait, whose progress
 * start and finish drive the same loading view. They are sent only if the view still reports a
 * live screen when admitted. Request errors show as a toast, except purchase code C70009, which
 * shows a dialog.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.presenter

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.environs.SsgApplication
import com.google.gson.JsonObject

import unnamed.CartItemData
import unnamed.requestCart
import unnamed.CustomAlertDialog
import unnamed.FragmentState
import unnamed.LogUtil
import unnamed.NetCallback as NetTask
import unnamed.QuavifenManager
import unnamed.ProductDetailView
import unnamed.ProgressListener
import unnamed.PurchaseApi
import unnamed.StringResourceIds
import unnamed.ToastManager
import unnamed.UrlOpener

abstract class AbstractPDOptionBarPresenter<V: ProductDetailView>(
    val fragmentState: FragmentState
): ViewModel() {
    /**
     * Subclasses can read this but not assign it, so an override of setView must call super or the
     * view stays null.
     */
    var view: V? = null
        private set

    /**
     * Attached by the option bar controller once its layout exists.
     */
    open fun setView(view: V) {
        this.view = view
    }

    /**
     * Shared loading-view callbacks for the Quavifen wait in both Quavifen entry points.
     */
    private val netTaskListener: NetTask.NetCallbackAdapter<*> = object : NetTask.NetCallbackAdapter<Any>() {
        override fun onNetFinish() {
            view?.hideLoadingView()
        }

        override fun onNetStart() {
            view?.showLoadingView()
        }
    }

    /**
     * A missing view counts as not live, so a Quavifen admission with no attached view drops the
     * request.
     */
    private fun isLiveScreen(): Boolean {
        return view?.isLiveScreen() ?: false
    }

    private fun requestGiftSendReceiveAPI(jsonObj: JsonObject) {
        PurchaseApi.sendGift(
            fragmentState.displayMall,
            jsonObj,
            {
              // The boolean picks showing (true) or hiding (false) the loading view; the purchase
              // and cart calls use the same pattern.
              if (it) {
                  view?.showLoadingView()
              } else {
                  view?.hideLoadingView()
              }
            }, {
                ToastManager.show(it.msg)
            }, true, { isLiveScreen() }
        )
    }

    private fun requestPurchaseAPI(jsonObj: JsonObject) {
        PurchaseApi.sendPurchase(
            fragmentState.displayMall,
            jsonObj,
            {
              if (it) {
                  view?.showLoadingView()
              } else {
                  view?.hideLoadingView()
              }
            }, {
                // An error with a null or empty message shows nothing at all, not even for C70009.
                if(it.msg.isNullOrEmpty()) return@sendPurchase

                // C70009 gets a confirm dialog instead of a toast. Cancel only dismisses it. For
                // example, a resUrl ending in ?b=1 is opened with &shpplocRegPstCd=14 appended
                // after it.
                if (it.resCd == "C70009") {
                    CustomAlertDialog.Builder(fragmentState.fragmentActivity)
                        .setMessage(it.msg)
                        .setPositiveButton(StringResourceIds.ok) { _, _ ->
                            val shopUrl = it.resUrl?.takeIf { it.isNotEmpty() }
                            when {
                                // The takeIf above already turns an empty resUrl into null, so
                                // this branch runs only for a non-empty URL; otherwise OK opens
                                // nothing.
                                !shopUrl.isNullOrEmpty() -> {
                                    UrlOpener.openUrl(
                                        Uri.parse(shopUrl)
                                            .buildUpon()
                                            .appendQueryParameter("shpplocRegPstCd", "14")
                                            .toString()
                                    )
                                }
                            }
                        }
                        .setNegativeButton(StringResourceIds.cancel, null)
                        .setCancelable(true)
                        .show()
                } else {
                    ToastManager.show(it.msg)
                }
            }, true, { isLiveScreen() }
        )
    }

    fun requestCartAPI(jsonObject: JsonObject, reqType: Int, cartItemData: CartItemData?) {
        // reqType is only written to the log here and has no effect on the request.
        LogUtil.d("TESTER_CHECK : COMMON >> requestCartAPI >> reqType = $reqType, deliType = $cartItemData")
        requestCart(
            fragmentState,
            jsonObject,
            cartItemData,
            {
                if (it) {
                    view?.showLoadingView()
                } else {
                    view?.hideLoadingView()
                }
            }, {
                view?.clearSelectedOptionByCart()
                view?.closeOptionBar()
            }
        )
    }

    fun requestGiftSendReceiveAPIQuavifen(jsonObject: JsonObject) {
        // The request runs only after Quavifen admits it, and is skipped if the screen is no
        // longer live by then.
        QuavifenManager.getInstance().startQuavifen(SsgApplication.sActivityContext, {
            if (isLiveScreen()) {
                requestGiftSendReceiveAPI(jsonObject);
            }
        }, object : ProgressListener {
            // Quavifen's progress is forwarded to netTaskListener, so the wait shows and hides the
            // same loading view that the network calls use.
            override fun onProgressFinish() {
                netTaskListener.onNetFinish();
            }

            override fun onProgressStart() {
                netTaskListener.onNetStart();
            }
        })
    }

    /**
     * Works the same way as the gift variant: the purchase request is sent only after Quavifen
     * admits it and only while the screen is still live.
     */
    fun requestPurchaseAPIQuavifen(jsonObject: JsonObject) {
        QuavifenManager.getInstance().startQuavifen(SsgApplication.sActivityContext, {
            if (isLiveScreen()) {
                requestPurchaseAPI(jsonObject)
            }
        }, object : ProgressListener {
            override fun onProgressFinish() {
                netTaskListener.onNetFinish();
            }

            override fun onProgressStart() {
                netTaskListener.onNetStart();
            }
        })
    }
}
