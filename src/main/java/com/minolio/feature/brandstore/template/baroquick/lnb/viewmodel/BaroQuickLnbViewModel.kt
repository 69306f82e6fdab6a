/*
 * Loads the side menu header for the quick store once and exposes it to observers as a read-only
 * state flow. loadInit starts a coroutine in viewModelScope and collects the loader's results.
 * When Loading has a true get(), loading is shown. When Success is received, the first element of
 * the pair becomes the header, and the second goes to addHolderInfoList inside processVM. After
 * that the network is marked successful and loading is hidden. When Error is received, network
 * failure is reported. The loader and the view model share one mapper, which is built from the log
 * builder.
 */
package com.minolio.feature.brandstore.template.baroquick.lnb.viewmodel

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BaroQuickLnbHeaderUiData as BaroQuickLnbData
import unnamed.BaroQuickLnbLoader
import unnamed.BaroQuickLnbApi as BaroQuickLnbRepository
import unnamed.BridgeCallback
import unnamed.DataState2 as FlowResult
import unnamed.BaroQuickLnbMapper as QuickLnbProcess
import unnamed.ReactingLogBuilder
import unnamed.TaskController
import unnamed.get

class BaroQuickLnbViewModel(
    bridgeCallback: BridgeCallback,
    private val repository: BaroQuickLnbRepository,
    private val reactProvider: ReactingLogBuilder,
    private val spcShopId: String?,
    private val inflowSiteNo: String?
) : GlobalViewModel(bridgeCallback) {

    private val quickLnbProcess = QuickLnbProcess(reactProvider)
    private val apiWorker = BaroQuickLnbLoader(repository, bridgeCallback, quickLnbProcess)

    /**
     * Stays null until the first Success with non-null data arrives; only headerState is exposed
     * read-only.
     */
    internal val _headerState = MutableStateFlow<BaroQuickLnbData?>(null)
    val headerState = _headerState.asStateFlow()

    override val iRepository: TaskController?
        get() = repository

    override fun loadInit() {
        viewModelScope.launch {
            apiWorker.loadBaroQuickLnb(spcShopId, inflowSiteNo).collect { value ->
                val model = this@BaroQuickLnbViewModel
                if (value is FlowResult.Success) {
                    // A Success with null data changes nothing, and hideLoading is not called for
                    // it.
                    value.data?.apply {
                        val lnbHeaderData = this.first
                        val hoderInfoArray = this.second

                        model._headerState.value = lnbHeaderData
                        // processVM receives false, and the holder entries are added starting at
                        // index 0.
                        model.processVM(false) {
                            model.addHolderInfoList(hoderInfoArray, 0)
                        }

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
