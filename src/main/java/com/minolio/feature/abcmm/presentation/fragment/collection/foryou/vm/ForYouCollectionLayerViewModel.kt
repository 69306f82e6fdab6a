/*
 * Feeds a collection layer from an ApiWorker that loadInit drives with three callbacks. Results
 * are handed to setHolderInfoList with 0 inside processVM(false) before success is reported.
 * Loading changes are pushed into _isLoading, and errors report a network failure.
 */
package com.minolio.feature.abcmm.presentation.fragment.collection.foryou.vm

import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.ForYouCollectionApiWorker as ApiWorker
import unnamed.BridgeCallback
import unnamed.ForYouCollectionRepository
import unnamed.TaskCanceller as IRepository
import unnamed.ReactBuilderHandler as LogProvider
import unnamed.setOrPostValue

class ForYouCollectionLayerViewModel(
    private val repository: ForYouCollectionRepository,
    dispCtgId: String?,
    logProvider: LogProvider,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback = bridgeCallback) {
    /**
     * Built during construction with viewModelScope, so the worker's coroutines are cancelled when
     * the view model is cleared.
     */
    private val apiWorker =
        ApiWorker(
            repository,
            viewModelScope,
            dispCtgId,
            logProvider,
            bridgeCallback
        )

    override val iRepository: IRepository get() = repository
    override fun loadInit() {
        apiWorker.loadData(
            {
                processVM(false) {
                    setHolderInfoList(it, 0)
                }
                networkSuccess()
            },
            {
                _isLoading.setOrPostValue(it)
            },
            {
                networkFail()
            })
    }

    override fun loadApi() {
    }
}
