/*
 * Loads the LNB section through one api worker and routes its three callbacks into the shared view
 * model state. Loaded data becomes the holder list for section 0 and then reports network success,
 * the loading flag is set or posted to _isLoading, and a failure reports network failure. loadApi
 * does nothing, so loadInit is the only path that fetches.
 */
package com.minolio.feature.store.vertical.lnb.cmm.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.store.vertical.lnb.cmm.util.VerticalLnbLogProvider
import unnamed.BridgeCallback
import unnamed.TaskCanceller as IRepository
import unnamed.VerticalGnbType
import unnamed.VerticalLnbApiWorker
import unnamed.VerticalLnbDataSource as VerticalLnbRepository
import unnamed.LiveDataUtils.setOrPostValue

class VerticalLnbViewModel(
    private val repository: VerticalLnbRepository?,
    logProvider: VerticalLnbLogProvider,
    bridgeCallback: BridgeCallback,
    gnbType: VerticalGnbType
) : GlobalViewModel(bridgeCallback) {

    /**
     * Coroutines the worker starts in viewModelScope stop when this view model is cleared.
     */
    private val apiWorker = VerticalLnbApiWorker(repository, viewModelScope, logProvider, bridgeCallback.displayMall, gnbType)

    override val iRepository: IRepository? get() {
        return repository
    }

    override fun loadInit() {
        apiWorker.loadInit(
            { data ->
                processVM {
                    setHolderInfoList(data, SECTION_KEY)
                }
                networkSuccess()
            },
            {
                setOrPostValue(_isLoading, it)
            },
            {
                networkFail()
            }
        )
    }

    override fun loadApi() {
    }

    companion object{
        private const val SECTION_KEY = 0
    }
}
