/*
 * Backs a brand filter-detail screen. init hands the request, filter state and handler to a lazily
 * built filter worker and to the inherited item-count worker, and loadInit then starts both loads.
 * Callbacks from the filter load push tab data, the origin data map and the loading flag into
 * LiveData, and report success or failure. combinedLiveData joins the origin map with the loading
 * flag for the screen. Two section storages are exposed, and both are emptied on refresh and when
 * the model is cleared.
 */
package com.minolio.feature.filter.detail.brand.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.brand.presentation.vm.worker.FilterDetailBrandFrontApiWorker
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import com.minolio.feature.filter.detail.client.presentation.vm.FilterDetailClientViewModel

import java.util.HashMap

import kotlinx.coroutines.flow.combine

import unnamed.FilterDetailLoader
import unnamed.FilterStateBridge
import unnamed.ProductListRequest
import unnamed.ReactingBridgeHandler
import unnamed.BridgeCallback
import unnamed.TaskCanceller
import unnamed.setOrPostValue

class FilterDetailBrandFrontViewModel(
    repository: FilterDetailLoader,
    bridgeCallback: BridgeCallback,
) : BaseFilterDetailViewModel<FilterDetailLoader>(
    repository,
    bridgeCallback
) {
    private val _originDataMap = MutableLiveData<HashMap<String, FilterDetailScreenDiData>>()
    override val iRepository: TaskCanceller
        get() = repository
    val originDataMap: LiveData<HashMap<String, FilterDetailScreenDiData>>
        get() = _originDataMap

    val sectionOriginStorage = FilterDetailClientViewModel.SectionStorage()
    val sectionStateStorage = FilterDetailClientViewModel.SectionStorage()

    /**
     * Built on first access, which is normally init, so viewModelScope and the callbacks are
     * captured only at that point.
     */
    private val filterDetailApiWorker by lazy {
        FilterDetailBrandFrontApiWorker(
            repository,
            viewModelScope,
            _workerAction,
            bridgeCallback
        )
    }

    // Pairs "origin data is empty" with the current loading state
    override val combinedLiveData: LiveData<Pair<Boolean, Boolean>> by lazy {
        // combine emits only after both LiveData have produced a value, so nothing is emitted
        // before the origin map is first set.
        combine(originDataMap.asFlow(), isLoading.asFlow()) { originMap, loading ->
            Pair(originMap.isEmpty(), loading)
        }.asLiveData()
    }

    override fun init(
        filterDetailInfo: ProductListRequest,
        status: FilterStateBridge,
        logProvider: ReactingBridgeHandler
    ) {
        // Both workers get their inputs here, and loadInit starts its loads through these same
        // workers, so init is expected to run first.
        filterDetailApiWorker.setProperty(filterDetailInfo, status, logProvider)
        itemCountApiWorker.setProperty(filterDetailInfo, status)
    }

    override fun loadInit() {
        loadFilterApi()
        loadItemCountApi()
    }

    private fun loadFilterApi() {
        filterDetailApiWorker.loadApi(
            { _filterTabData.setOrPostValue(it) },
            {
                // The map is stored before networkSuccess is called, so anything reacting to
                // success can already read it.
                _originDataMap.setOrPostValue(it)
                networkSuccess()
            },
            { _isLoading.setOrPostValue(it) },
            { networkFail() }
        )
    }

    override fun onCleared() {
        sectionStateStorage.clear()
        sectionOriginStorage.clear()

        super.onCleared()
    }

    override fun refreshData() {
        sectionStateStorage.clear()
        sectionOriginStorage.clear()
        super.refreshData()
    }
}
