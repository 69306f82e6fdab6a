/*
 * Base ViewModel that gives subclasses shared loading and popup LiveData, each paired with a
 * read-only LiveData view.
 */
package com.minolio.feature.search.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.BridgeCallback
import unnamed.Pair2

abstract class SCBaseViewModel: ViewModel() {

    val _progressBar = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean> = _progressBar

    val _popup = MutableLiveData<Pair2<String, String>>()
    val popup: LiveData<Pair2<String, String>> = _popup

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var bridgeCallback: BridgeCallback

    /**
     * Uses postValue, so any thread may call it; observers receive the value later on the main
     * thread.
     */
    fun setLoading(isLoading: Boolean) {
        _progressBar.postValue(isLoading)
    }
}
