/*
 * Holds a family store's header and current main menu as LiveData, filled by a HeaderApiWorker
 * tied to this ViewModel's scope. loadData hands the worker a shop id and three callbacks, and
 * only the first callback writes state.
 */
package com.minolio.base.presentation.productlist.specialstore.family.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.specialstore.MenuItem
import unnamed.BridgeCallback
import com.minolio.base.data.entity.specialstore.BrandStoreData as BrandStoreHeader
import unnamed.HeaderApiWorker
import unnamed.StoreRepository

class FamilyStoreViewModel(repository: StoreRepository, bridgeCallback: BridgeCallback) : ViewModel() {

    /**
     * The worker receives viewModelScope, so any coroutine it launches there is cancelled when the
     * ViewModel is cleared.
     */
    private val headerApiWorker = HeaderApiWorker(viewModelScope, repository, bridgeCallback)

    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _headerLiveData: MutableLiveData<BrandStoreHeader> = MutableLiveData()
    val headerLiveData : LiveData<BrandStoreHeader> = _headerLiveData

    private val _currentMenuMainLiveData: MutableLiveData<MenuItem> = MutableLiveData()
    val currentMenuMainLiveData: LiveData<MenuItem> = _currentMenuMainLiveData


    fun loadData(spcShopId: String) {
        headerApiWorker.loadHeader(spcShopId, { data, menuCurrent ->
            _headerLiveData.value = data
            _currentMenuMainLiveData.value = menuCurrent
        }, {

        }, {

        })
    }
}
