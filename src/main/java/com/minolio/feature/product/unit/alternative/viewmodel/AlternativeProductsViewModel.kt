/*
 * Loads a product's alternative products and publishes their title through titleLiveData. loadInit
 * gives the loader, which runs on viewModelScope, three callbacks: one for the title and list, one
 * that shows loading, and one that reports network failure. A non-empty list fills the holder
 * list. An empty list posts a finish popup with the frequently_not_instead_prd string instead.
 */
package com.minolio.feature.product.unit.alternative.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.AlternativeProductsApiWorker as AlternativeProductsLoader
import unnamed.AlternativeProductApi as AlternativeProductsRepository
import unnamed.AlternativeProductsWorkerState
import unnamed.Pair2
import unnamed.ResourceUtil as AppResources
import unnamed.BridgeCallback
import unnamed.StringResources
import unnamed.TaskController

class AlternativeProductsViewModel(
    private val repository: AlternativeProductsRepository,
    workerState: AlternativeProductsWorkerState,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback) {

    /**
     * Uses the same repository that iRepository hands to the base class.
     */
    private val apiWorker = AlternativeProductsLoader(
        viewModelScope,
        repository,
        workerState,
        bridgeCallback
    )

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = _titleLiveData

    override fun loadApi() {

    }

    override val iRepository: TaskController get() = repository

    override fun loadInit() {
        apiWorker.loadAlternativeProducts(
            { titleNm, dataList ->
                networkSuccess()
                _titleLiveData.value = titleNm
                if (dataList.isNotEmpty()) {
                    processVM {
                        setHolderInfoList(dataList, 0)
                    }
                }else{
                    _finishPopup.value = Pair2("", AppResources.getString(StringResources.frequently_not_instead_prd))
                }
                // Runs after both branches, so loading hides whether or not the list was empty.
                hideLoading()
            },
            {
                showLoading()
            },
            {
                networkFail()
            }
        )
    }
}
