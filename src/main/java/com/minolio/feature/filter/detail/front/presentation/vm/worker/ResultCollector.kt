/*
 * Adapts a suspend callback to a FlowCollector: each emitted result is passed on unchanged, and
 * the emitting flow waits until the callback returns.
 */
package com.minolio.feature.filter.detail.front.presentation.vm.worker

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

internal class ResultCollector(onResult: suspend ((ApiResult<FilterDetailFrontDiData>) -> Unit)) : FlowCollector<ApiResult<FilterDetailFrontDiData>> {
    private val onResult: suspend ((ApiResult<FilterDetailFrontDiData>) -> Unit) = onResult

    override suspend fun emit(value: ApiResult<FilterDetailFrontDiData>) {
        onResult.invoke(value)
    }
}
