/*
 * Loads a menu header off the main thread and publishes it to observers: loadData invokes
 * requestBlossomHeader on the IO dispatcher inside viewModelScope, then stores the result in a
 * private MutableLiveData exposed read-only as currentMenuLiveData.
 */
package com.minolio.base.presentation.productlist.specialstore.blossom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CurrentMenuState as BlossomMenu
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.ParamData
import unnamed.RequestBlossomHeader

class BlossomTemplateViewModel internal constructor(private val requestBlossomHeader: RequestBlossomHeader) :
    ViewModel() {

    private val _currentMenuLiveData = MutableLiveData<BlossomMenu>()
    val currentMenuLiveData: LiveData<BlossomMenu> get() = _currentMenuLiveData

    fun loadData(displayMall: DisplayMallInfo, paramData: ParamData) {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                requestBlossomHeader(displayMall, paramData)
            }
            // Runs back on viewModelScope's main dispatcher, so setting value directly is allowed;
            // with overlapping calls, the last to finish wins.
            _currentMenuLiveData.value = data
        }
    }
}
