/*
 * Receives each deal item-view result for a DealDetailPresenter. It always hides the loading view
 * first, then passes successful data to setData or shows the error message as an alert.
 */
package com.minolio.feature.product.detail.presentation.deal.presenter

import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse as DataResult

/**
 * 딜 상품 조회 결과를 화면에 반영한다.
 */
class ItemViewFlowCollector(private val presenter: DealDetailPresenter) : FlowCollector<DataResult<DealInfo>> {
    override suspend fun emit(value: DataResult<DealInfo>) {
        presenter.view.hideLoadingView()
        when (value) {
            is DataResult.ResourceSuccess -> presenter.setData(value.data)
            is DataResult.ResourceError -> presenter.view.showAlertMessage(value.msg, true)
        }
    }
}
