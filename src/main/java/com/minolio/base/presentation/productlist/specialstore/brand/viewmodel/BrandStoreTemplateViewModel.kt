/*
 * Loads a brand store's header and current main menu off the main thread and exposes them as
 * read-only LiveData. loadData runs the request on the IO dispatcher inside viewModelScope, then
 * publishes both values back on the main thread.
 */
package com.minolio.base.presentation.productlist.specialstore.brand.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.specialstore.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.minolio.base.data.entity.specialstore.BrandStoreData as BrandStoreHeader
import com.melvetix.data.DisplayMall
import unnamed.ParamData
import unnamed.RequestBrandStoreHeader

class BrandStoreTemplateViewModel(private val requestBrandStoreHeader: RequestBrandStoreHeader) : ViewModel() {

    private val _brandStoreLiveData: MutableLiveData<BrandStoreHeader> = MutableLiveData()
    val brandStoreLiveData: LiveData<BrandStoreHeader> = _brandStoreLiveData

    private val _currentMenuMainLiveData: MutableLiveData<MenuItem> = MutableLiveData()
    val currentMenuMainLiveData: LiveData<MenuItem> = _currentMenuMainLiveData

    fun loadData(displayMall: DisplayMall, paramData: ParamData) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Invoked through the type's invoke operator, and the result may be null.
                requestBrandStoreHeader(displayMall, paramData)
            }

            // Execution is back on viewModelScope's main dispatcher here, so direct value
            // assignment is allowed. A null result clears both streams, and the menu is set before
            // the header.
            _currentMenuMainLiveData.value = result?.menuCurrent
            _brandStoreLiveData.value = result?.header
        }
    }
}
