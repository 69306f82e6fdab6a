/*
 * Feeds a list-loading screen from a worker built with the repository and viewModelScope; lists
 * delivered by the initial load and by each text change both go to setHolderInfoList with 0 inside
 * processVM.
 */
package com.admin.web.linkmgr.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.LinkManagerTestApiWorker as ApiWorker
import unnamed.BridgeCallback
import unnamed.TaskCanceller as IRepository
import unnamed.UrlInfoApi as LinkManagerRepository

class LinkManagerTestViewModel(
    private val repository: LinkManagerRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    private val apiWorker = ApiWorker(repository, viewModelScope)

    /**
     * The one repository instance also fills the base class's IRepository slot.
     */
    override val iRepository: IRepository
        get() = repository

    override fun loadApi() {}

    override fun loadInit() {
        apiWorker.loadInit { list ->
            processVM { setHolderInfoList(list, 0) }
        }
    }

    fun onTextChanged(text: CharSequence?) {
        apiWorker.onTextChanged(text) { list ->
            processVM { setHolderInfoList(list, 0) }
        }
    }
}
