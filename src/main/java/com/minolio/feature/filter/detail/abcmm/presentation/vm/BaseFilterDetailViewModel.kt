/*
 * An abstract view model base that takes a repository which must be both a TaskController and an
 * ItemCountRepository. Each state stream is a mutable backing field paired with a read-only
 * LiveData getter. Item-count loading and observing go through a lazily built
 * FilterDetailItemCountWorker, whose callback writes each count into the private _itemCount.
 * Subclasses supply init and combinedLiveData, and cannot override loadApi.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailItemCountWorker
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabUiData
import unnamed.ItemCountRepository
import unnamed.LayoutModuleState
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.SectionInfo
import unnamed.TaskController
import unnamed.setOrPostValue

abstract class BaseFilterDetailViewModel<REPO>(
    val repository: REPO, bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) where REPO : TaskController, REPO : ItemCountRepository {

    /**
     * Public, so code outside the class can write it; filterTabData exposes the same object as
     * read-only LiveData.
     */
    val _filterTabData = MutableLiveData<FilterDetailTabUiData>()
    val filterTabData: LiveData<FilterDetailTabUiData> get() = _filterTabData

    val _workerAction = MutableLiveData<LayoutModuleState>()
    val workerAction: LiveData<LayoutModuleState> get() = _workerAction

    abstract fun init(
        filterDetailInfo: FilterDetailInfo,
        status: FilterDetailStatus,
        logProvider: LogProvider
    )

    /**
     * Final with an empty body, so subclasses cannot add loading logic here.
     */
    final override fun loadApi() {}

    /**
     * Private, so subclasses cannot write it; its writer is the worker callback below.
     */
    private val _itemCount = MutableLiveData<Int?>()
    val itemCount: LiveData<Int?> get() = _itemCount

    fun loadItemCountApi() {
        // Inside run the worker is the innermost implicit receiver, so isLoadItemCountApi,
        // iRepository and loadApi resolve against it before the view model.
        itemCountApiWorker.run {
            if (isLoadItemCountApi()) {
                // The cancel runs before the reload. The safe call skips it when iRepository is
                // null.
                iRepository?.cancel("ITEM_COUNT")
                loadApi()
            }
        }
    }

    fun observeItemCount(viewLifecycleOwner: LifecycleOwner) {
        itemCountApiWorker.observeItemCount(viewLifecycleOwner)
    }

    fun reset() {
        _isLoading.value = false
        _networkState.value = null
    }

    fun updateSectionInfo(sectionInfo: SectionInfo) {
        processVM {
            addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
        }
    }

    abstract val combinedLiveData: LiveData<Pair<Boolean, Boolean>>

    // item count 워커 지연로딩
    val itemCountApiWorker by lazy {
        // The worker is built on first access and captures viewModelScope and the constructor's
        // bridgeCallback at that point.
        FilterDetailItemCountWorker(
            repository, viewModelScope, bridgeCallback
        ) { count ->
            _itemCount.setOrPostValue(count)
        }
    }
}
