/*
 * Loads a relay associated item list through a worker built from the three values of the given
 * ProcResult, and exposes the list's title as LiveData. The loading indicator is shown before the
 * request and hidden after a successful result. On success the title is always published first. A
 * non-empty list then goes to setHolderInfoList, and an empty one posts a finish popup instead; a
 * failure reports networkFail.
 */
package com.minolio.feature.product.detail.presentation.common.asso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.Pair2
import unnamed.ProcResult
import unnamed.RelayAssoDataSource2
import unnamed.RelayAssoItemListWorker
import unnamed.ResourceUtil
import unnamed.ScreenContext
import unnamed.StringResourceIds
import unnamed.TaskCanceller

class RelayAssoItemListViewModel(
    private val repository: RelayAssoDataSource2,
    data: ProcResult<String, String, String>, bridgeCallback: ScreenContext,
) : GlobalViewModel(bridgeCallback) {

    private val apiWorker: RelayAssoItemListWorker = RelayAssoItemListWorker(
        viewModelScope, repository, bridgeCallback, data.first, data.second, data.third
    )

    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadInit() {
        apiWorker.loadRelayAssoItemList({ titleNm, arrayList ->
            networkSuccess()
            _titleLiveData.value = titleNm

            if (arrayList.isNotEmpty()) {
                processVM {
                    setHolderInfoList(arrayList, 0)
                }
            } else {
                // An empty list closes the screen through the finish popup rather than showing an
                // empty holder list. The pair's first value is empty and its second is the
                // not-found message.
                _finishPopup.value = Pair2("", ResourceUtil.getString(StringResourceIds.frequently_not_instead_prd))
            }
            hideLoading()
        }, {
            showLoading()
        }, {
            networkFail()
        })
    }

    override fun loadApi() {}

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = _titleLiveData
}
