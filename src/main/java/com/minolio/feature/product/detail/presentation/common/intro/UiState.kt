/*
 * Models an intro request as Loading, Success with data, or an Error typed DATA by default. Only
 * Success carries data, and the two checks cast it, giving null otherwise.
 */
package com.minolio.feature.product.detail.presentation.common.intro

import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo

import unnamed.ErrorType

sealed class UiState<out T>(
    val data: T?
) {
    data object Loading : UiState<Nothing>(null)

    data class Success<out T>(val _data: T) : UiState<T>(_data)

    data class Error<out T>(
        val type: ErrorType = ErrorType.DATA
    ) : UiState<T>(null)

    fun isDealValid(): DealInfo? {
        return data as? DealInfo
    }

    fun isProdValid(): PDInfo? {
        return data as? PDInfo
    }
}
