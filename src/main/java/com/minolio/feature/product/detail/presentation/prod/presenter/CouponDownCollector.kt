/*
 * Turns the result of a coupon download request into a message on the product detail view: a
 * confirm dialog whose confirm action opens the returned callback URL, or a plain alert when no
 * URL came back.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import unnamed.ApiResponse
import unnamed.ProductDetailView2
import unnamed.UrlOpener
import kotlinx.coroutines.flow.FlowCollector

class CouponDownCollector(private val presenter: ProdDetailPresenter) : FlowCollector<ApiResponse<CouponDown>> {
    override suspend fun emit(value: ApiResponse<CouponDown>) {
        when (value) {
            is ApiResponse.ResourceSuccess -> {
                value.data.let {
                    val callbackUrl = it.callbackUrl
                    // Both a null and an empty URL fall through to the plain alert, and a null
                    // message is shown as an empty string in either branch.
                    if (!callbackUrl.isNullOrEmpty()) {
                        (presenter.view as ProductDetailView2).showConfirmDialog(
                            it.message ?: "", { _, _ -> UrlOpener.openUrl(callbackUrl) }, true
                        )
                    } else {
                        (presenter.view as ProductDetailView2).showAlertMessage(it.message ?: "", false)
                    }
                }
            }
            is ApiResponse.ResourceError -> {
                // Errors are not handled here.
            }
        }
    }
}
