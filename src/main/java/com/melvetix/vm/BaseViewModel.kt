/*
 * Exposes loading and popup state as read-only LiveData, which subclasses update through the
 * public mutable fields.
 */
package com.melvetix.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.Pair2
import unnamed.ScreenContext

abstract class BaseViewModel : ViewModel() {
    open lateinit var bridgeCallback: ScreenContext
    val _progressBar = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean> = _progressBar

    val _popup = MutableLiveData<Pair2<String, String>>()
    val popup: LiveData<Pair2<String, String>> = _popup

    fun setLoading(visible: Boolean) {
        // postValue allows calls from any thread, but quick successive calls may deliver only the
        // last value.
        _progressBar.postValue(visible)
    }
}
