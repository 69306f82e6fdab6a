/*
 * Loads the regular brand store header and its current menu item with one loader call and exposes
 * them as two LiveData streams. The success callback receives a single result object, which is
 * split into menuCurrent and header before network success is reported. Loading state and failure
 * are passed on to the base class helpers.
 */
package com.minolio.feature.brandstore.template.normal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.BrandStoreHeaderLoader
import unnamed.BrandStoreMenuHeaderUiData
import unnamed.BrandStoreParamData
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.ScreenContext
import unnamed.TaskCanceller
import unnamed.setOrPostValue

class BrandStoreTemplateViewModel(
    private val repository: FamilyHeaderRepository,
    private val paramData: BrandStoreParamData?,
    private val brandStoreErrMsgHelper: DtlCodeHandler,
    bridgeCallback: ScreenContext,
) : GlobalViewModel(bridgeCallback) {

    private val headerApiWorker = BrandStoreHeaderLoader(repository, viewModelScope)

    private val _headerLiveData = MutableLiveData<BrandStoreMenuHeaderUiData?>()
    val headerLiveData: LiveData<BrandStoreMenuHeaderUiData?>
        get() = _headerLiveData

    private val _menuCurrentLiveData = MutableLiveData<BrandStoreMenuItemDiData?>()
    val menuCurrentLiveData: LiveData<BrandStoreMenuItemDiData?>
        get() = _menuCurrentLiveData

    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadInit() {
        headerApiWorker.loadHeader(
            bridgeCallback.displayMall,
            paramData,
            brandStoreErrMsgHelper,
            {
                processVM(true) {
                    // A null result publishes null to both streams instead of leaving their old
                    // values in place.
                    _menuCurrentLiveData.setOrPostValue(it?.menuCurrent)
                    _headerLiveData.setOrPostValue(it?.header)
                    networkSuccess()
                }
            },
            { if (it) showLoading() else hideLoading() },
            { networkFail() }
        )
    }

    override fun loadApi() {
    }
}
