/*
 * Loads the Blossom store header once through a loader and exposes it as read-only LiveData for
 * the screen. loadInit gives the loader three callbacks: one publishes the header and reports
 * network success, one toggles the loading indicator, and one reports network failure.
 */
package com.minolio.feature.brandstore.template.blossom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.BlossomHeaderLoader
import unnamed.BlossomViewHeaderUiData as BlossomHeaderUiData
import unnamed.DtlCodeHandler
import unnamed.BrandStoreParamData
import unnamed.FamilyHeaderRepository
import unnamed.ScreenContext
import unnamed.TaskCanceller
import unnamed.setOrPostValue

class BlossomTemplateViewModel(
    private val repository: FamilyHeaderRepository,
    private val paramData: BrandStoreParamData?,
    private val brandStoreErrMsgHelper: DtlCodeHandler,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback) {

    /**
     * The loader is given viewModelScope, so any work it launches in that scope is cancelled when
     * the view model is cleared.
     */
    private val headerApiWorker = BlossomHeaderLoader(repository, viewModelScope)

    private val _headerLiveData = MutableLiveData<BlossomHeaderUiData?>()
    val headerLiveData: LiveData<BlossomHeaderUiData?>
        get() = _headerLiveData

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
                    _headerLiveData.setOrPostValue(it)
                    networkSuccess()
                }
            },
            { if (it == true) showLoading() else hideLoading() },
            { networkFail() }
        )
    }

    override fun loadApi() {
    }
}
