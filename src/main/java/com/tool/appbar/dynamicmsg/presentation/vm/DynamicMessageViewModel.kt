/*
 * Loads one BottomSheetMessage from the network and publishes it through data. Each loadInit call
 * first clears the previous value and cancels network work. It then runs the API worker only when
 * the site, login and scheduler checks all pass, and posts the result on the main dispatcher.
 */
package com.tool.appbar.dynamicmsg.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.BottomSheetMessage
import unnamed.DynamicMessageRepository
import unnamed.DynamicMessageApiWorker
import unnamed.DynamicMessageScheduler
import unnamed.LoginChecker as CookieSync
import unnamed.BridgeCallback
import unnamed.TaskController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DynamicMessageViewModel(
    private val repository: DynamicMessageRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    private val apiWorker = DynamicMessageApiWorker(repository, viewModelScope, displayMall)
    internal val _data = MutableLiveData<BottomSheetMessage?>()
    val data: LiveData<BottomSheetMessage?> get() = _data

    override val iRepository: TaskController = repository

    override fun loadInit() {
        // Clearing first means observers see null whenever the checks fail, rather than a message
        // left from an earlier call.
        _data.value = null
        cancelNetwork()
        // 僅在站別 7025、已登入且允許呼叫時載入
        if (bridgeCallback.displayMall.siteNo == "7025"
            && CookieSync.isLogin() && DynamicMessageScheduler.isApiCallable()
        ) {
            apiWorker.loadInit { entity ->
                withContext(Dispatchers.Main.immediate) {
                    _data.value = entity
                }
            }
        }
    }

    override fun loadApi() {}

}
