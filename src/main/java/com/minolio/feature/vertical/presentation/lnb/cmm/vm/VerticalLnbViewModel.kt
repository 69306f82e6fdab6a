/*
 * Vertical LNB screen model that hands its first load to an API worker built from the repository,
 * viewModelScope, log provider, display mall and GNB type. The worker reports back through three
 * lambdas: loaded data goes into the holder list, loading flags go to the loading state, and
 * failure marks the network state as failed.
 */
package com.minolio.feature.vertical.presentation.lnb.cmm.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.store.vertical.lnb.cmm.util.VerticalLnbLogProvider
import unnamed.VerticalLnbApiWorker as ApiWorker
import unnamed.BridgeCallback
import unnamed.TaskCanceller as IRepository
import unnamed.VerticalGnbType
import unnamed.VerticalLnbDataSource as VerticalLnbRepository
import unnamed.setOrPostValue

class VerticalLnbViewModel(
    private val repository: VerticalLnbRepository?,
    logProvider: VerticalLnbLogProvider,
    bridgeCallback: BridgeCallback,
    gnbType: VerticalGnbType,
) : GlobalViewModel(bridgeCallback) {

    /**
     * Returns the same repository the model was built with, so it is null when a null repository
     * was passed in.
     */
    override val iRepository: IRepository? get() = repository

    private val apiWorker = ApiWorker(
        repository, viewModelScope, logProvider, bridgeCallback.displayMall, gnbType
    )

    override fun loadInit() {
        apiWorker.loadInit(
            {
                // All loaded items go into the single section keyed by SECTION_KEY, and success is
                // reported only after the list is set.
                processVM { setHolderInfoList(it, SECTION_KEY) }
                networkSuccess()
            },
            {
                _isLoading.setOrPostValue(it)
            },
            {
                networkFail()
            }
        )
    }

    override fun loadApi() {}

    companion object {
        private const val SECTION_KEY = 0
    }

}
