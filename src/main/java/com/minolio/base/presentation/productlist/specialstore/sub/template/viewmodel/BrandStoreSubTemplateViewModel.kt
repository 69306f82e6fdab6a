/*
 * Fetches a brand store sub-page's header and current menu data off the main thread, then exposes
 * each through its own read-only LiveData. loadData runs the request on the IO dispatcher inside
 * viewModelScope. It writes both results back once the coroutine resumes on the scope's main
 * dispatcher, so observers see both values from the same response.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.template.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.minolio.base.data.entity.specialstore.BrandStoreData as BrandStoreHeader
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.ParamData
import unnamed.RequestBrandStoreSubHeader
import unnamed.StoreType
import unnamed.CurrentMenuData as SubStoreUiData

class BrandStoreSubTemplateViewModel(private val requestBrandStoreSubHeader: RequestBrandStoreSubHeader)
    : ViewModel() {

    /**
     * Backing mutable stream; only loadData writes it, and the getter below hands it out as
     * read-only LiveData.
     */
    private val _brandStoreLiveData = MutableLiveData<BrandStoreHeader?>()
    val brandStoreLiveData: LiveData<BrandStoreHeader?> get() = _brandStoreLiveData

    private val _currentMenuMainLiveData = MutableLiveData<SubStoreUiData?>()
    val currentMenuMainLiveData: LiveData<SubStoreUiData?> get() = _currentMenuMainLiveData

    /**
     * Each call starts a new coroutine and does not cancel earlier ones, so with overlapping calls
     * the request that finishes last decides both values.
     */
    fun loadData(displayMall: DisplayMallInfo, brandStoreType: StoreType, paramData: ParamData) {
        viewModelScope.launch {
            // The request may return null; then both values below are set to null instead of
            // keeping their previous contents.
            val brandStoreData = withContext(Dispatchers.IO) { requestBrandStoreSubHeader.invoke(displayMall, brandStoreType, paramData) }
            _brandStoreLiveData.value = brandStoreData?.header
            _currentMenuMainLiveData.value = brandStoreData?.subStoreUiData
        }
    }

}
