/*
 * Loads progress-bar data for a product and basket and publishes it through three LiveData
 * streams: the result, a loading flag and a network-success flag. Every request goes through
 * mainWorker, which reports back with success, loading and error callbacks. loadProgressBar and
 * refreshData fill the streams. onClickEmptyBasket empties the cart and then reloads. onDismiss
 * detaches one owner's observers and resets the streams, and onCleared cancels repository tasks
 * when the view model is discarded.
 */
package com.minolio.feature.product.unit.progressbar.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.api.abcmm.result.PayResult

import unnamed.BasketItem
import unnamed.CartCounter
import unnamed.FloatingBar
import unnamed.LiveDataUtils
import unnamed.ProductInfo
import unnamed.ProductRepository
import unnamed.ProgressBarWorker
import unnamed.ProgressExtra
import unnamed.ProgressResult
import unnamed.ToastHelper

class ProgressBarViewModel(
    private val repository: ProductRepository
) : ViewModel() {

    /**
     * The worker gets viewModelScope and the same repository whose tasks cancelNetwork removes.
     */
    private val mainWorker = ProgressBarWorker(viewModelScope, repository)

    private val _data: MutableLiveData<ProgressResult<ProductInfo, ArrayList<BasketItem>, ProgressExtra>> =
        MutableLiveData()
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val _isNetworkSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val data: LiveData<ProgressResult<ProductInfo, ArrayList<BasketItem>, ProgressExtra>>
        get() = _data
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val isNetworkSuccess: LiveData<Boolean>
        get() = _isNetworkSuccess

    private fun cancelNetwork() = repository.removeTasks()

    /**
     * Only the success path does anything here: it shows the floating bar and passes data.first on
     * when it is non-null. The loading and error callbacks are empty, so none of the LiveData
     * streams change.
     */
    fun loadFloating(onSuccess: (ProductInfo) -> Unit) {
        mainWorker.loadFloating({ data ->
            FloatingBar.setFloatingVisible(true)
            data.first?.also { onSuccess(it) }
        }, { _ ->

        }, {

        })
    }

    fun loadProgressBar(
        onSuccess: (ProductInfo) -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // Success uses setValue directly, so this callback has to run on the main thread.
        // Observers see network success first, then the new data, and then loading turned off.
        mainWorker.loadProgressBar({ data ->
            FloatingBar.setFloatingVisible(true)

            _isNetworkSuccess.value = true
            _data.value = data
            _isLoading.value = false

            // onSuccess is skipped when the result has no first element, although _data has still
            // been updated.
            data.first?.also(onSuccess)
        }, { isLoading ->
            if (isLoading) LiveDataUtils.setOrPostValue(_isLoading, true)
        }, {
            // Failure clears the loading flag before the caller's onError runs. The loading
            // callback above only ever sets true, so the success and error paths are the only
            // places that reset it.
            LiveDataUtils.setOrPostValue(_isNetworkSuccess, false)
            LiveDataUtils.setOrPostValue(_isLoading, false)
            onError()
        })
    }

    override fun onCleared() {
        cancelNetwork()
        super.onCleared()
    }

    fun onClickEmptyBasket(onApiFinished: () -> Unit) {
        mainWorker.onClickEmptyCart({ result ->
            onApiFinished()
            LiveDataUtils.setOrPostValue(_isNetworkSuccess, true)
            // After the cart is emptied, a fresh cart count is requested before the data is
            // reloaded.
            CartCounter.getInstance().request("CART_COUNT")
            ToastHelper.show(result?.resMsg)
            // Reloads with the default no-op callbacks, so the caller is told nothing beyond
            // onApiFinished.
            refreshData()
        }, { res: PayResult? ->
            onApiFinished()
            LiveDataUtils.setOrPostValue(_isNetworkSuccess, false)
            ToastHelper.show(res?.resMsg)
        })
    }

    /**
     * Observers for this owner are removed first, so the resets below never reach them. Observers
     * of other owners still receive those resets.
     */
    fun onDismiss(owner: LifecycleOwner) {
        isLoading.removeObservers(owner)
        isNetworkSuccess.removeObservers(owner)
        data.removeObservers(owner)

        cancelNetwork()
        _isNetworkSuccess.value = true
        _isLoading.value = false

        // Clearing the data means a later observer gets null instead of the previous result.
        _data.value = null
    }

    /**
     * Repository tasks are removed before the new load starts, so an earlier request is cleared
     * before another one is issued.
     */
    fun refreshData(onSuccess: (ProductInfo) -> Unit = {}, onError: () -> Unit = {}) {
        cancelNetwork()
        loadProgressBar(onSuccess, onError)
    }
}
