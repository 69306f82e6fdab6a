package com.minolio.feature.product.detail.presentation.prod.presenter

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import unnamed.ApiResponse
import unnamed.ProductDetailView
import unnamed.ci6

class ProdInfoCollector(private val presenter: ProdDetailPresenter) : ci6<ApiResponse<PDInfo>> {
    override suspend fun emit(value: ApiResponse<PDInfo>) {
        (presenter.view as ProductDetailView).hideLoadingView()
        when (value) {
            is ApiResponse.ResourceSuccess -> {
                presenter.setData(value.data)
            }
            is ApiResponse.ResourceError -> {
                (presenter.view as ProductDetailView).showAlertMessage(value.msg, true)
            }
        }
    }
}
