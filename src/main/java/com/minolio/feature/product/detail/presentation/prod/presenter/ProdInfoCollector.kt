/*
 * Handles the product detail info result: the loading view is hidden first for both outcomes, then
 * a success hands the data to the presenter's setData and an error shows its message as an alert.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import unnamed.ApiResponse
import unnamed.ProductDetailView2
import kotlinx.coroutines.flow.FlowCollector

class ProdInfoCollector(private val presenter: ProdDetailPresenter) : FlowCollector<ApiResponse<PDInfo>> {
    override suspend fun emit(value: ApiResponse<PDInfo>) {
        (presenter.view as ProductDetailView2).hideLoadingView()
        when (value) {
            is ApiResponse.ResourceSuccess -> {
                presenter.setData(value.data)
            }
            is ApiResponse.ResourceError -> {
                (presenter.view as ProductDetailView2).showAlertMessage(value.msg, true)
            }
        }
    }
}
