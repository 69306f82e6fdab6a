/*
 * Wraps a call's outcome in one of three subclasses, each fixing its status; Loading always leaves
 * data null, while Success and Error always leave isLoading null.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants

sealed class ModiApiResult<out T> (
    val status: ModiApiStatus, val data: T?, val isLoading: Boolean?
) {
    data class Success<T>(val _data: T?) : ModiApiResult<T>(ModiApiStatus.SUCCESS, _data, null)
    data class Loading<T>(val _isLoading: Boolean) : ModiApiResult<T>(ModiApiStatus.LOADING, null, _isLoading)
    data class Error<T>(val _data: T?) : ModiApiResult<T>(ModiApiStatus.ERROR, _data, null)
}
