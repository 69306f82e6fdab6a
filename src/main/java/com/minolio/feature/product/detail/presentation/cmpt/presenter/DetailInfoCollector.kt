/*
 * Collects product detail results: the loading view is hidden first for every result, then an
 * error shows its msg as an alert and a success hands the PDInfo to presenter.setData.
 */
package com.minolio.feature.product.detail.presentation.cmpt.presenter

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse as DataResult
import unnamed.ApiResponse.ResourceError
import unnamed.ApiResponse.ResourceSuccess
import unnamed.ProductDetailView3

class DetailInfoCollector(private val presenter: CmptDetailPresenter) : FlowCollector<DataResult<PDInfo>> {
    override suspend fun emit(value: DataResult<PDInfo>) {
        (presenter.view as ProductDetailView3).hideLoadingView()
        when (value) {
            is ResourceError -> {
                (presenter.view as ProductDetailView3).showAlertMessage(value.msg, true)
            }
            is ResourceSuccess -> {
                // Building the screen from the loaded detail is left to the presenter.
                presenter.setData(value.data)
            }

        }

    }
}
