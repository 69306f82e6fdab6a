/*
 * Holds the menu screen state and publishes each processed CategoryMenuResult once through a
 * SingleLiveEvent. A fresh load goes through a MenuDataLoader running on viewModelScope with the
 * tab id and the optional forced site number, toggling the loading view through callbacks. A saved
 * load skips the loader and runs the stored data through the same processor.
 */
package com.minolio.feature.mlnb.containee.emall.viewmodel

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import unnamed.BridgeTareaCodes
import unnamed.MenuProcessor as CategoryMenuProcessor
import unnamed.TaskCanceller as IRepository
import unnamed.MenuRepository
import unnamed.MlnbMenuTabData
import unnamed.ScreenContext
import unnamed.SingleLiveEvent
import unnamed.setOrPostValue
import unnamed.CategoryMenuResult
import unnamed.MenuDataLoader

class EmMenuViewModel(
    bridgeCallback: ScreenContext,
    private val repository: MenuRepository,
    private val menuData: MlnbMenuTabData?,
    private val forceSiteNo: String? = null
) : GlobalViewModel(bridgeCallback)
{
    private val logProvider = BridgeTareaCodes(bridgeCallback)
    private val menuProcess = CategoryMenuProcessor(logProvider)
    private val menuApiWorker = MenuDataLoader(repository, viewModelScope, bridgeCallback, menuProcess)

    private val _menuLiveData = SingleLiveEvent<CategoryMenuResult>()
    val menuLiveData: SingleLiveEvent<CategoryMenuResult> = _menuLiveData

    private fun processUi(data: CategoryMenuResult) {
        _menuLiveData.setOrPostValue(data)
    }

    override fun loadInit() {
        // onSuccess hides loading before publishing; a null result only hides loading. onError
        // just hides it, so the previous menu stays shown.
        menuApiWorker.loadMenuData(
            tab = menuData?.tabId,
            onSuccess = { uiData -> hideLoading().also{ uiData?.let { processUi(it) } } },
            onLoading = { show -> if (show) showLoading() else hideLoading() },
            onError = { hideLoading() },
            forceSiteNo = forceSiteNo
        )
    }

    /**
     * Runs synchronously on the caller's thread and never touches the loading view.
     */
    fun loadSavedInit(diData: MLNBDiData) {
        processUi(menuProcess.processMenu(diData))
    }
    override fun loadApi() {}
    override val iRepository: IRepository get() = repository
}
