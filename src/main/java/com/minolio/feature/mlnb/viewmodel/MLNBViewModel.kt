/*
 * Loads the main menu screen. loadInit passes the stored default tab and category ids to the API
 * worker, then publishes the result through fragmentAction: a MenuListState holding the loaded
 * data on success, or ShowFooter on failure. A boolean loading callback shows or hides the
 * spinner. The setters only store ids, so they must be called before loadInit for their values to
 * be used.
 */
package com.minolio.feature.mlnb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.BridgeCallback
import unnamed.FooterState
import unnamed.LiveDataUtils
import unnamed.MenuRepository
import unnamed.MLNBApiWorker as MlnbApiWorker
import unnamed.MlnbTabMapper
import unnamed.TaskController

/**
* MLNBViewModel 클래스 역할 입니다.
*
*/
class MLNBViewModel(
    private val repository: MenuRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {
    private val mlnbProcess = MlnbTabMapper(bridgeCallback.displayMall)
    private val mlnbApiWorder = MlnbApiWorker(repository, mlnbProcess, viewModelScope, bridgeCallback)

    /**
     * Both ids start empty and are read only when loadInit runs, so later setter calls affect only
     * later loads.
     */
    private var defaultTabId: String = ""
    private var defaultCategoryId: String = ""

    /**
     * 메뉴 로딩 결과 액션
     */
    private val _fragmentAction = MutableLiveData<FooterState>()
    val fragmentAction: LiveData<FooterState> get() = _fragmentAction

    /** repository 오버라이드  */
    override val iRepository: TaskController
        get() = repository

    /** 사용안함  */
    override fun loadApi() {
    }

    /** 화면 초기화 */
    override fun loadInit() {
        mlnbApiWorder.loadMenuData(
            defaultTabId,
            defaultCategoryId,
            {
                LiveDataUtils.setOrPostValue(_fragmentAction, FooterState.MenuListState(it))
                networkSuccess()
            },
            {
                if (it) showLoading() else hideLoading()
            },
            {
                // On failure the fragment still gets a state, ShowFooter, before the generic
                // failure handling runs.
                LiveDataUtils.setOrPostValue(_fragmentAction, FooterState.ShowFooter)
                networkFail()
            }
        )
    }

    fun setDefaultCategoryId(categoryId: String) {
        defaultCategoryId = categoryId
    }

    fun setDefaultTabId(tabId: String) {
        defaultTabId = tabId
    }
}
