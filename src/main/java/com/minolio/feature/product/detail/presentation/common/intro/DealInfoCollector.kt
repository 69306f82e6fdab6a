/*
 * Forwards each deal-view response to PDIntroViewModel, tagged Screen.DEAL and this collector's
 * item id, so the view model can check it against its current state; success passes only the
 * payload, resource errors the whole response.
 */
package com.minolio.feature.product.detail.presentation.common.intro

import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.Screen

class DealInfoCollector(private val model: PDIntroViewModel, private val itemId: String) : FlowCollector<ApiResponse<DealInfo>> {
    override suspend fun emit(value: ApiResponse<DealInfo>) {
        when (value) {
            is ApiResponse.Success -> model.processSuccess(Screen.DEAL, itemId, value.data)
            is ApiResponse.ResourceError -> model.processError(Screen.DEAL, itemId, value)
        }
    }
}
