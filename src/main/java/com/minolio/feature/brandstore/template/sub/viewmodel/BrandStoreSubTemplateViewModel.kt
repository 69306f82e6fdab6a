/*
 * Fetches brand store header data when loadInit runs and exposes it through two read-only LiveData
 * streams. A header worker does the request and reports through three callbacks (result, loading
 * flag, failure), which are mapped onto the base class's success, loading and failure hooks.
 */
package com.minolio.feature.brandstore.template.sub.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.BrandStoreMenuHeaderUiData as BrandStoreHeaderData
import unnamed.BrandStoreHeaderWorker
import unnamed.BrandStoreParamData
import unnamed.BrandStoreSubTemplateStoreData
import unnamed.BridgeCallback
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.TaskController
import unnamed.setOrPostValue

class BrandStoreSubTemplateViewModel(
    private val repository: FamilyHeaderRepository,
    private val paramData: BrandStoreParamData?,
    private val brandStoreErrMsgHelper: DtlCodeHandler,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    private val headerApiWorker: BrandStoreHeaderWorker = BrandStoreHeaderWorker(repository, viewModelScope)
    private val _brandStoreLiveData = MutableLiveData<BrandStoreHeaderData?>()
    private val _currentMenuMainLiveData = MutableLiveData<BrandStoreSubTemplateStoreData?>()

    val brandStoreLiveData: LiveData<BrandStoreHeaderData?>
        get() = _brandStoreLiveData

    val currentMenuMainLiveData: LiveData<BrandStoreSubTemplateStoreData?>
        get() = _currentMenuMainLiveData

    override val iRepository: TaskController get() = repository

    /**
     * Does nothing; all loading starts from loadInit.
     */
    override fun loadApi() = Unit

    override fun loadInit() {
        headerApiWorker.loadHeader(
            bridgeCallback.displayMall,
            paramData,
            brandStoreErrMsgHelper,
            {
                processVM(true) {
                    // A null result clears both streams, since each receives a null-safe property
                    // of it.
                    _currentMenuMainLiveData.setOrPostValue(it?.subStoreUiData)
                    _brandStoreLiveData.setOrPostValue(it?.header)
                    networkSuccess()
                }
            },
            {
                // The worker's flag maps straight onto the loading indicator: true shows it, false
                // hides it.
                if (it) showLoading() else hideLoading()
            },
            {
                // A failure only calls networkFail; neither LiveData changes, so observers keep
                // their last values.
                networkFail()
            }
        )
    }
}
