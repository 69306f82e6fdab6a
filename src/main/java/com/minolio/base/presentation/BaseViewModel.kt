/*
 * Holds state shared by view models: a bridge callback to assign before first use, plus progress
 * and popup values exposed read-only beside their mutable sources.
 */
package com.minolio.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.BridgeCallback
import unnamed.Pair2

abstract class BaseViewModel : ViewModel() {

    open lateinit var bridgeCallback: BridgeCallback

    val _progressBar = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean> = _progressBar

    val _popup = MutableLiveData<Pair2<String, String>>()
    val popup: LiveData<Pair2<String, String>> = _popup

    fun setLoading(loading: Boolean) {
        // postValue can be called from any thread, and only the latest value is delivered.
        _progressBar.postValue(loading)
    }

}
