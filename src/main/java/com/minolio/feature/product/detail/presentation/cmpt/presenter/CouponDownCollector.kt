/*
 * Collects coupon-download results and reports them through the presenter's view, which must be a
 * ProductDetailView3 or the cast throws. Errors are dropped without any message. On success the
 * returned message is shown as a plain alert when no callback URL came back, or as a confirm
 * dialog whose click callback opens that URL.
 */
package com.minolio.feature.product.detail.presentation.cmpt.presenter

import android.content.DialogInterface
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse as DataResult
import unnamed.ApiResponse.ResourceError
import unnamed.ApiResponse.ResourceSuccess
import unnamed.ProductDetailView3
import unnamed.UrlOpener

class CouponDownCollector(private val presenter: CmptDetailPresenter) :FlowCollector<DataResult<CouponDown>> {

    override suspend fun emit(value: DataResult<CouponDown>) {
        when (value) {
            is ResourceError -> {

            }
            is ResourceSuccess -> {
                val data = value.data
                val callbackUrl = data.callbackUrl
                // Null and empty URLs both take the alert path, and a null message is shown as an
                // empty string.
                if (callbackUrl.isNullOrEmpty()){
                    (presenter.view as ProductDetailView3).showAlertMessage(data.message ?: "", false)
                } else{
                    (presenter.view as ProductDetailView3).showConfirmDialog(data.message ?: ""
                    ,{ dialog, which -> openCallbackUrl(callbackUrl, dialog, which)},true)
                }
            }

        }
    }
    companion object {

       private fun openCallbackUrl(callbackUrl: String, dialog: DialogInterface, which: Int) {
            UrlOpener.openUrl(callbackUrl)
        }
    }
}
