package com.minolio.base.presentation.csbot.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the CS bot screens that load one kind of result: loadApi starts a request with the
 * screen's arguments and the result is posted to apiLiveData.
 */
abstract class CSAbstractApiViewModel<T> : ViewModel() {
    val _apiLiveData = MutableLiveData<T>()

    val apiLiveData: LiveData<T>
        get() = _apiLiveData

    abstract fun loadApi(vararg data: Any)
}
