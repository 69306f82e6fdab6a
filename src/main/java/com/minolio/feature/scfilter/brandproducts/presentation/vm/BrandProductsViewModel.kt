/*
 * Drives the brand product list by handing loading, paging and filter changes to a
 * BrandProductsApiWorker, whose callbacks replace or append holder infos in the single section
 * named by sectionKey. The worker also receives _itemCount, the filter manager and the URL
 * parameters; nothing in this view model writes _itemCount itself. A filter change cancels network
 * work, refreshes the sort and count holders, and then refetches the list. refreshData clears the
 * worker, the filters and the URL parameters before the base refresh.
 */
package com.minolio.feature.scfilter.brandproducts.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.scfilter.brandproducts.presentation.constants.BrandProductModuleInfo
import unnamed.BrandProductTaskApi
import unnamed.BrandProductsApiWorker
import unnamed.BridgeCallback
import unnamed.FilterManager
import unnamed.FilterQueryParams
import unnamed.HolderInfo
import unnamed.OnHolderRemovedListener as HolderManager
import unnamed.FilterChangeListener2 as ItemCountAndSortOwner
import unnamed.ReactingBuilderBridge as LogProvider
import unnamed.MainDispatch as MainContextHelper
import unnamed.ReactDiState
import unnamed.TaskController
import unnamed.LiveDataUtils.setOrPostValue

class BrandProductsViewModel(
    private val repository: BrandProductTaskApi,
    brandInfo: BrandProductModuleInfo,
    private val filterManager: FilterManager,
    private val urlParamManager: FilterQueryParams,
    workerAction: MutableLiveData<ReactDiState>,
    logProvider: LogProvider,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), HolderManager {

    /**
     * Never reassigned, so every list operation targets section 0.
     */
    private var sectionKey = 0

    private val _itemCount = MutableLiveData<Int>()

    /**
     * 아이템 갯수
     * **/
    val itemCountLiveData: LiveData<Int> get() = _itemCount

    override val iRepository: TaskController
        get() = repository

    private val apiWorker = BrandProductsApiWorker(
        repository,
        viewModelScope,
        brandInfo,
        filterManager,
        urlParamManager,
        workerAction,
        _itemCount,
        logProvider,
        bridgeCallback
    )

    override fun loadApi() {
        apiWorker.loadMore { list, isSuccess ->
            processVM(isSuccess) {
                // Paging appends to the section, while loadInit and filter changes replace it.
                addHolderInfoList(list, sectionKey)
            }
        }
    }

    override fun loadInit() {
        apiWorker.loadInit(
            { list, isSuccess ->
                processVM(isSuccess) {
                    setHolderInfoList(list, sectionKey)
                }
                // Runs after processVM whether or not isSuccess is true.
                networkSuccess()
            },
            {
                // Mirrors the worker's loading flag into the shared _isLoading.
                setOrPostValue(_isLoading, it)
            },
            { networkFail() }
        )
    }

    fun onChanged(setScrollCalibrator: () -> Unit) {
        // Cancelling first stops an earlier request before reload updates the holders and
        // onChangedFilter starts the new fetch.
        cancelNetwork()
        reload()
        onChangedFilter(setScrollCalibrator)
    }

    private fun onChangedFilter(setScrollCalibrator: () -> Unit) {
        // The first argument is true only when no filter is active.
        apiWorker.onChangeFilter(
            filterManager.isFiltering().not(),
            { list, isSuccess ->
                processVM(isSuccess) {
                    // Scroll calibration is queued on the main context before the list is
                    // replaced.
                    MainContextHelper.withContextMain {
                        setScrollCalibrator()
                    }

                    setHolderInfoList(list, sectionKey)
                }
            },
            {
                setOrPostValue(_isLoading, it)
            }
        )
    }

    private fun reload() {
        processVM {
            findSection(sectionKey)?.applyAll {
                val sortBy = it.data

                // Only holders whose data is an ItemCountAndSortOwner and whose onChangeStatus
                // returns true are updated.
                if (
                    (sortBy is ItemCountAndSortOwner)
                    && sortBy.onChangeStatus(filterManager)
                ) {
                    updateHolderInfo(it)
                }
            }
        }
    }

    override fun onRemoveHolder(indexInfo: HolderInfo.IndexInfo) {
        processVM {
            // Matches the holder by item index within the given section; an unknown section or
            // index removes nothing.
            val holderInfo =
                findSection(indexInfo.sectionKey)
                    ?.find { it.indexInfo.itemIndex == indexInfo.itemIndex }


            holderInfo?.let {
                removeHolderInfo(
                    it,
                    indexInfo.sectionKey
                )
            }
        }
    }

    override fun refreshData() {
        // Paging, filters and URL parameters are cleared before super.refreshData, in that order.
        apiWorker.reset(true)
        filterManager.reset()
        urlParamManager.clear()
        super.refreshData()
    }
}
