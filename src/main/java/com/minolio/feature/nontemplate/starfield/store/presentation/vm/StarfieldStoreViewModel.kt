/*
 * Fetches one store's section list through a StarfieldStoreApiWorker tied to viewModelScope, so
 * the request follows the view model's lifetime, and routes the worker's results into the base
 * class's screen state.
 */
package com.minolio.feature.nontemplate.starfield.store.presentation.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.BridgeCallback
import unnamed.TaskCanceller as IRepository
import unnamed.IStarfieldStoreViewModel
import unnamed.StarfieldStoreApiWorker
import unnamed.StarfieldStoreRepository

class StarfieldStoreViewModel(
    private val repository: StarfieldStoreRepository,
    bridgeCallback: BridgeCallback,
    private val storeId: String
) : GlobalViewModel(bridgeCallback), IStarfieldStoreViewModel {

    /**
     * Satisfies the interface's IRepository member with the same repository instance.
     */
    override val iRepository: IRepository
        get() = repository

    private val homeApiWorker = StarfieldStoreApiWorker(viewModelScope, repository, bridgeCallback)

    override fun loadInit() {
        // Callbacks are positional: section data first, then the loading flag (true shows the
        // spinner, false hides it), then failure.
        homeApiWorker.loadStarfieldStore(
            storeId,
            { dataList ->
                processVM {
                    networkSuccess()
                    addOrUpdateSectionList(dataList)
                }
            },
            { isLoading ->
                if (isLoading) showLoading() else hideLoading()
            },
            { networkFail() }
        )
    }

    override fun loadApi() {}
}
