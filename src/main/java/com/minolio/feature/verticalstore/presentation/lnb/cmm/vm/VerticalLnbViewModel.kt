/*
 * Drives the vertical-store LNB screen's first data load through a worker built from the view
 * model's coroutine scope, the bridge callback's display mall and the given log provider. loadInit
 * sends loading flags to _isLoading. On success it stores the data under section key 0 and then
 * signals network success; on error it signals failure. loadApi does nothing.
 */
package com.minolio.feature.verticalstore.presentation.lnb.cmm.vm

import androidx.lifecycle.viewModelScope

import com.melvetix.constants.GnbType
import com.melvetix.vm.GlobalViewModel
import unnamed.BridgeCallback
import unnamed.VerticalLnbDataSource as LnbRepository
import unnamed.ReactBuilderProvider
import unnamed.TaskController
import unnamed.VerticalLnbInitWorker
import unnamed.setOrPostValue

class VerticalLnbViewModel(
    private val repository: LnbRepository?,
    logProvider: ReactBuilderProvider,
    bridgeCallback: BridgeCallback,
    gnbType: GnbType.Vertical?
) : GlobalViewModel(bridgeCallback) {

    companion object { private const val SECTION_KEY = 0 }

    private val apiWorker = VerticalLnbInitWorker(
        repository = repository,
        scope = viewModelScope,
        logProvider = logProvider,
        displayMall = bridgeCallback.displayMall,
        gnbType = gnbType
    )

    /**
     * Gives the base class the same repository the worker uses, or null when none was supplied.
     */
    override val iRepository: TaskController? get() = repository

    override fun loadInit() {
        apiWorker.loadInit(
            onSuccess = { data -> processVM { setHolderInfoList(data, SECTION_KEY) }.also { networkSuccess() } },
            onLoading = { isLoading -> _isLoading.setOrPostValue(isLoading) },
            onError = { networkFail() }
        )
    }

    override fun loadApi() {}
}
