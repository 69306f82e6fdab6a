/*
 * Forwards the initial load and each text change to a worker, and passes every list the worker
 * hands back through processVM into setHolderInfoList with 0.
 */
package com.admin.feature.linkmgr.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.BridgeCallback
import unnamed.LinkManagerTestApiWorker as LinkManagerRepositoryWorker
import unnamed.TaskController
import unnamed.UrlInfoApi

class LinkManagerTestViewModel constructor(
    private val repository: UrlInfoApi,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback) {

    /**
     * Gives the base class the UrlInfoApi as its TaskController.
     */
    override val iRepository: TaskController
        get() = repository

    /**
     * Given viewModelScope, so any coroutine the worker starts in it is cancelled when this view
     * model is cleared.
     */
    private val apiWorker: LinkManagerRepositoryWorker = LinkManagerRepositoryWorker(repository, viewModelScope)

    override fun loadApi() {
    }

    override fun loadInit() {
        apiWorker.loadInit {
            processVM {
                setHolderInfoList(it, 0)
            }
        }
    }

    /**
     * Null text is passed to the worker unchanged.
     */
    fun onTextChanged(text: CharSequence?) {
        apiWorker.onTextChanged(text) {
            processVM {
                setHolderInfoList(it, 0)
            }
        }
    }
}
