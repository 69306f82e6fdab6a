/*
 * Forwards each item-view response to PDIntroViewModel, tagged Screen.PROD and this collector's
 * item id, so the view model can check it against its current state; success passes only the
 * payload, resource errors the whole response.
 */
package com.minolio.feature.product.detail.presentation.common.intro

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.Screen

class ProdInfoCollector(private val model: PDIntroViewModel, private val itemId: String) : FlowCollector<ApiResponse<PDInfo>> {
    override suspend fun emit(value: ApiResponse<PDInfo>) {
        when (value) {
            is ApiResponse.Success -> model.processSuccess(Screen.PROD, itemId, value.data)
            is ApiResponse.ResourceError -> model.processError(Screen.PROD, itemId, value)
        }
    }
}
