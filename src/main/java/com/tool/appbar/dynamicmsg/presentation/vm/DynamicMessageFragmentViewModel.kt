/*
 * Builds the screen's data locally and publishes it through data. loadInit asks the local worker
 * for its result, sets that result on the LiveData inside a main-context block, and then passes
 * the result's item list to setHolderInfoList starting at 0. Neither the repository nor loadApi
 * supplies any data.
 */
package com.tool.appbar.dynamicmsg.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageBottomSheetDiData
import unnamed.DynamicMessageBottomSheetUiData as DynamicMessageData
import unnamed.DynamicMessageFragmentLocalWorker as DynamicMessageWorker
import unnamed.MainDispatch as MainContextHelper
import unnamed.BridgeCallback
import unnamed.TaskController

class DynamicMessageFragmentViewModel(diData: DynamicMessageBottomSheetDiData?, bridgeCallback: BridgeCallback) : GlobalViewModel(bridgeCallback) {

    private val localWorker =
        DynamicMessageWorker(viewModelScope, diData, bridgeCallback)

    internal val _data = MutableLiveData<DynamicMessageData>()
    val data: LiveData<DynamicMessageData> get() = _data

    /**
     * 繼承抽象類別，必須實作該方法
     */
    override val iRepository: TaskController? get() {
        // Returning null means this view model offers no TaskController, so all of its content
        // comes from the local worker.
        return null
    }

    override fun loadInit() {
        localWorker.loadInit { worker ->
            MainContextHelper.withContextMain {
                _data.value = worker
            }
            // A null worker result passes a null list here. It is not skipped.
            processVM { setHolderInfoList(worker?.itemList, 0) }
        }
    }

    override fun loadApi() {}

}
