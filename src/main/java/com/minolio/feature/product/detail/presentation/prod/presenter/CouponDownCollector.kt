package com.minolio.feature.product.detail.presentation.prod.presenter

import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import unnamed.ApiResponse
import unnamed.ProductDetailView
import unnamed.UrlOpener
import unnamed.ci6

class CouponDownCollector(private val presenter: ProdDetailPresenter) : ci6<ApiResponse<CouponDown>> {
    override suspend fun emit(value: ApiResponse<CouponDown>) {
        when (value) {
            is ApiResponse.ResourceSuccess -> {
                value.data.let {
                    val callbackUrl = it.callbackUrl
                    // A non-empty callback URL turns the notice into a confirm dialog that opens
                    // the URL on confirm; otherwise a plain alert is shown. A null message shows
                    // as an empty string.
                    if (!callbackUrl.isNullOrEmpty()) {
                        (presenter.view as ProductDetailView).showConfirmDialog(
                            it.message ?: "", { _, _ -> UrlOpener.openUrl(callbackUrl) }, true
                        )
                    } else {
                        (presenter.view as ProductDetailView).showAlertMessage(it.message ?: "", false)
                    }
                }
            }
            is ApiResponse.ResourceError -> {
                // Errors are not handled here.
            }
        }
    }
}
