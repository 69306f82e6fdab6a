/*
 * Loads the quick store page header for spcShopId once and publishes it as a pair of menu bar data
 * and a menu list. loadInit collects the loader's flow in viewModelScope. When Loading has a true
 * get(), loading is shown. When Success has non-null data, the stored pair is replaced, the
 * network is marked successful and loading is hidden. When Error is received, networkFail is
 * called.
 */
package com.minolio.feature.brandstore.template.baroquick.viewmodel

import androidx.lifecycle.viewModelScope
import com.api.launch.setup.data.MenuListDiData
import com.melvetix.fragment.stackpager.vm.StackPagerViewModel
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BaroQuickLoader
import unnamed.BaroQuickProcessor
import unnamed.BaroQuickRepository
import unnamed.BridgeCallback
import unnamed.DataState2 as FlowResult
import unnamed.TaskController
import unnamed.get

class BaroQuickViewModel(
    bridgeCallback: BridgeCallback,
    private val repository: BaroQuickRepository,
    private val spcShopId: String?
) : StackPagerViewModel(bridgeCallback) {
    private val quickProcess = BaroQuickProcessor()
    private val apiWorker = BaroQuickLoader(repository, bridgeCallback, quickProcess)

    /**
     * Holds null until the first non-null Success arrives; each later Success replaces the whole
     * pair rather than merging into it.
     */
    internal val _headerState = MutableStateFlow<Pair<MenuBarUiData, ArrayList<MenuListDiData>>?>(null)
    val headerState = _headerState.asStateFlow()

    /**
     * Returns the same repository the loader uses, typed as a non-null TaskController.
     */
    override val iRepository: TaskController
        get() = repository

    override fun loadInit() {
        viewModelScope.launch {
            apiWorker.loadBaroQuick(spcShopId).collect { value ->
                val model = this@BaroQuickViewModel
                if (value is FlowResult.Success) {
                    value.data?.apply {
                        val lnbHeaderData = this

                        model._headerState.value = lnbHeaderData

                        model.networkSuccess()
                        model.hideLoading()
                    }
                }
                if (value is FlowResult.Loading && value.get()) {
                    model.showLoading()
                }
                if (value is FlowResult.Error) {
                    value.exception
                    model.networkFail()
                }
            }
        }
    }

    override fun loadApi() {
    }
}
