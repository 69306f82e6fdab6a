/*
 * Loads the family store header together with its current menu item and publishes each as its own
 * LiveData. This loader gets only the store id rather than the whole parameter object, and its
 * success callback receives the header and the menu item as two arguments. The loading and failure
 * callbacks drive the base class's indicator and network state.
 */
package com.minolio.feature.brandstore.template.family.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.BrandStoreMenuHeaderUiData
import unnamed.BrandStoreParamData
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.FamilyHeaderWorker
import unnamed.ScreenContext
import unnamed.TaskCanceller
import unnamed.setOrPostValue

class FamilyTemplateViewModel(
    private val repository: FamilyHeaderRepository,
    private val paramData: BrandStoreParamData?,
    private val brandStoreErrMsgHelper: DtlCodeHandler,
    bridgeCallback: ScreenContext,
) : GlobalViewModel(bridgeCallback) {

    private val headerApiWorker = FamilyHeaderWorker(repository, viewModelScope)

    private val _headerLiveData = MutableLiveData<BrandStoreMenuHeaderUiData?>()
    val headerLiveData: LiveData<BrandStoreMenuHeaderUiData?>
        get() = _headerLiveData

    private val _menuCurrentLiveData = MutableLiveData<BrandStoreMenuItemDiData?>()
    val menuCurrentLiveData: LiveData<BrandStoreMenuItemDiData?>
        get() = _menuCurrentLiveData

    /**
     * Returns the same repository the loader was built with, typed as TaskCanceller, so the base
     * class acts on the instance that carries the requests.
     */
    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadInit() {
        headerApiWorker.loadHeader(
            bridgeCallback.displayMall,
            paramData?.brandStoreInfo?.storeId,
            brandStoreErrMsgHelper,
            { menuHeader, menuItem ->
                processVM(true) {
                    _menuCurrentLiveData.setOrPostValue(menuItem)
                    _headerLiveData.setOrPostValue(menuHeader)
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
