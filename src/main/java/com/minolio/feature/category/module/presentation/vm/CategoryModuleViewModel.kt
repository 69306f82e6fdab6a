/*
 * Drives a sectioned holder list for a category module, with initial, paged and filter-triggered
 * loads all going through one CategoryModuleApiWorker. Results from the worker are written into
 * the section named by sectionKey inside processVM blocks. The worker is given _itemCount, so the
 * counts it sets are what itemCountLiveData exposes. A filter change cancels network work,
 * refreshes holders that react to the filter, then reloads the list. refreshData clears worker,
 * filter and URL state before the base refresh.
 */
package com.minolio.feature.category.module.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo

import unnamed.BridgeCallback
import unnamed.CategoryModuleApiWorker
import unnamed.CategoryModuleLoader as CategoryRepository
import unnamed.FilterManager
import unnamed.HolderInfo
import unnamed.OnHolderRemovedListener as HolderManager
import unnamed.FilterChangeListener2 as ItemCountAndSortOwner
import unnamed.ReactingBuilderBridge as LogProvider
import unnamed.MainDispatch as MainContextHelper
import unnamed.TaskController
import unnamed.FilterQueryParams as UrlParamManager
import unnamed.ContentState
import unnamed.setOrPostValue

class CategoryModuleViewModel(
    private val repository: CategoryRepository,
    categoryInfo: CategoryModuleInfo,
    private val filterManager: FilterManager,
    private val urlParamManager: UrlParamManager,
    workerAction: MutableLiveData<ContentState>,
    logProvider: LogProvider,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), HolderManager {

    companion object {
        /**
         * Compares item indexes only; the section key is matched by the caller through
         * findSection.
         */
        private fun HolderInfo.IndexInfo.matchesItemIndex(yp: HolderInfo) =
            yp.indexInfo.itemIndex == itemIndex
    }

    private val _itemCount = MutableLiveData<Int>()
    /**
     * Every callback reads this when it runs, not when the load starts, so changing it mid-load
     * redirects the results.
     */
    var sectionKey: Int = 0

    private val apiWorker = CategoryModuleApiWorker(
        repository, viewModelScope, categoryInfo, filterManager, urlParamManager, workerAction, _itemCount, logProvider, bridgeCallback
    )

    private fun onChangedFilter(setScrollCalibrator: () -> Unit) {
        apiWorker.loadOnChangedFilter(
            isRequestAll = !filterManager.isFiltering(),
            onSuccess = { list, isForce ->
                processVM(isForce) {
                    // The scroll callback runs in the main context before the new list replaces
                    // the section.
                    MainContextHelper.withContextMain { setScrollCalibrator() }
                    setHolderInfoList(list, sectionKey)
                }
            },
            onLoading = { _isLoading.setOrPostValue(it) }
        )
    }

    private fun reload() = processVM {
        findSection(sectionKey)?.applyAll {
            // Only holders whose data reacts to the filter state are refreshed
            val owner = it.data as? ItemCountAndSortOwner
            if (owner != null && owner.onChangeStatus(filterManager)) {
                updateHolderInfo(it)
            }
        }
    }

    override val iRepository: TaskController get() = repository

    val itemCountLiveData: LiveData<Int>
        get() = _itemCount

    override fun loadApi() {
        // Paged results are appended to the section, whereas loadInit replaces its contents.
        apiWorker.loadMore { list, isLoadNext ->
            processVM(isLoadNext) {
                addHolderInfoList(list, sectionKey)
            }
        }
    }

    override fun loadInit() {
        apiWorker.loadInit(
            onSuccess = { list, isLoadNext ->
                processVM(isLoadNext) { setHolderInfoList(list, sectionKey) }
                networkSuccess()
            },
            onLoading = { _isLoading.setOrPostValue(it) },
            onError = { networkFail() }
        )
    }

    fun onChanged(setScrollCalibrator: () -> Unit) {
        // Earlier requests are cancelled first; the filter-reacting holders are then updated
        // before the new filtered load starts.
        cancelNetwork()
        reload()
        onChangedFilter(setScrollCalibrator)
    }

    override fun onRemoveHolder(indexInfo: HolderInfo.IndexInfo) {
        processVM {
            // Nothing is removed when the section or a holder with that item index is missing.
            findSection(indexInfo.sectionKey)
                ?.find { indexInfo.matchesItemIndex(it) }
                ?.let { removeHolderInfo(it, indexInfo.sectionKey) }
        }
    }

    override fun refreshData() {
        // Worker, filter and URL params are reset before super.refreshData, so the base refresh
        // runs with cleared filter state.
        apiWorker.reset(true)
        filterManager.reset()
        urlParamManager.clear()
        super.refreshData()
    }
}
