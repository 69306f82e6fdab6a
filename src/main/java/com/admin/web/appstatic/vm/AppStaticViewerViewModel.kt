/*
 * Backs a viewer with lists of HolderInfo results, fetched or filtered by two workers that share
 * the repository and viewModelScope. Every public method first calls cancelNetwork and then
 * delegates to its worker. The worker's callback pushes the returned list into setHolderInfoList
 * with 0 inside processVM. Both workers feed the same setter.
 */
package com.admin.web.appstatic.vm

import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.TaskCanceller as IRepository
import unnamed.AppStaticRepository
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.LayoutWebUrlsApiWorker
import unnamed.SkipUrlsApiWorker

class AppStaticViewerViewModel(
    private val repository: AppStaticRepository,
    bridgeCallback: BridgeCallback
): GlobalViewModel(bridgeCallback) {

    /**
     * Hands the repository to GlobalViewModel under the IRepository alias, which is the imported
     * TaskCanceller type.
     */
    override val iRepository: IRepository get() = repository

    /**
     * Both hooks do nothing, so data arrives only through the load and text-change methods below.
     */
    override fun loadInit(): Unit = Unit
    override fun loadApi(): Unit = Unit

    /**
     * Gets viewModelScope, which androidx cancels when this ViewModel is cleared.
     */
    private val layoutWebUrlsApiWorker = LayoutWebUrlsApiWorker(repository, viewModelScope)

    fun loadLayoutWebUrls() {
        cancelNetwork()
        layoutWebUrlsApiWorker.loadLayoutWebUrls { holderInfo: ArrayList<HolderInfo> ->
            processVM { setHolderInfoList(holderInfo, 0) }
        }
    }

    fun onTextChangedInLayoutWebUrls(text: CharSequence?) {
        cancelNetwork()
        layoutWebUrlsApiWorker.onTextChanged(text) { holderInfo: ArrayList<HolderInfo> ->
            processVM { setHolderInfoList(holderInfo, 0) }
        }
    }

    private val skipUrlsApiWorker = SkipUrlsApiWorker(repository, viewModelScope)

    fun loadLinkManagerSkipUrls() {
        cancelNetwork()
        skipUrlsApiWorker.loadLinkManagerSkipUrls { holderInfo: ArrayList<HolderInfo> ->
            processVM { setHolderInfoList(holderInfo, 0) }
        }
    }

    fun onTextChangedInSkipUrls(text: CharSequence?) {
        cancelNetwork()
        skipUrlsApiWorker.onTextChanged(text) { holderInfo: ArrayList<HolderInfo> ->
            processVM { setHolderInfoList(holderInfo, 0) }
        }
    }

}
