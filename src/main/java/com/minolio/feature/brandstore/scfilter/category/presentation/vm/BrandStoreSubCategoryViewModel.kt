/*
 * Drives a brand-store sub-category screen. loadInit fetches the header, passes its params to the
 * filter loader, publishes the menu bar data and fills the header/filter section. Later loadApi
 * calls page filter data while the filter loader reports more, then page items, updating the item
 * count and appending to the item section. A filter change calls cancelNetwork, refreshes the
 * changed filter holders and replaces the item section. The three loaders share the repository,
 * viewModelScope, brand store info and one ItemProcessor.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import unnamed.BrandStoreHeaderLoader2
import unnamed.BrandStoreSubCategoryDataSource
import unnamed.BrandStoreSubCategoryItemApiWorker
import unnamed.DtlCodeHandler
import unnamed.FilterChangeListener2 as FilterDiData
import unnamed.FilterLoader
import unnamed.FilterManager
import unnamed.ItemProcessor
import unnamed.ReactingLogProvider
import unnamed.BridgeCallback
import unnamed.SectionType
import unnamed.TaskCanceller
import unnamed.LiveDataUtils.setOrPostValue
import unnamed.withContextMain

class BrandStoreSubCategoryViewModel(
    private val repository: BrandStoreSubCategoryDataSource,
    brandStoreInfo: BrandStoreInfo, private val filterManager: FilterManager,
    logProvider: ReactingLogProvider,
    private val brandStoreErrMsgHelper: DtlCodeHandler,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    /**
     * A single ItemProcessor instance is handed to all three loaders below.
     */
    private val itemProcess: ItemProcessor
        = ItemProcessor(logProvider, bridgeCallback)

    private val headerApiWorker: BrandStoreHeaderLoader2
        = BrandStoreHeaderLoader2(
            repository, viewModelScope, brandStoreInfo,
            itemProcess, logProvider, bridgeCallback
        )

    private val filterApiWorker: FilterLoader
        = FilterLoader(repository, viewModelScope,
            brandStoreInfo, itemProcess, bridgeCallback)

    /**
     * Of the three loaders, only this one receives filterManager.
     */
    private val itemApiWorker: BrandStoreSubCategoryItemApiWorker
        = BrandStoreSubCategoryItemApiWorker(repository, viewModelScope,
            brandStoreInfo, filterManager, itemProcess, bridgeCallback)

    private val _headerLiveData: MutableLiveData<MenuBarUiData?>
        = MutableLiveData()

    val headerLiveData: LiveData<MenuBarUiData?>
        get() = _headerLiveData

    internal val _itemCount = MutableLiveData<Int>()

    val itemCountLiveData: LiveData<Int>
        get() = _itemCount

    /**
     * The repository doubles as the TaskCanceller the base class exposes through iRepository.
     */
    override val iRepository: TaskCanceller
        get() = repository

    override fun loadInit() {
        headerApiWorker.loadHeader(
            { inboundParams, filterData ->
                filterApiWorker.setParams(inboundParams)
                setOrPostValue(_headerLiveData, filterData?.first)
                processVM(true) {
                    // Replaces the header/filter section; when filterData is null, null is passed
                    // as the list.
                    setHolderInfoList(filterData?.second, SectionType.HEADER_AND_FILTER)
                    networkSuccess()
                }
            }, { if (it) showLoading() else hideLoading() },
            { networkFail() }, brandStoreErrMsgHelper
        )
    }

    override fun loadApi() {
        // Filters are paged before items: while hasNext is true each call goes to loadFilter, and
        // once it is false calls go to item paging.
        if (filterApiWorker.hasNext) {
            filterApiWorker.loadFilter(
                {
                    processVM(true) {
                        addHolderInfoList(it, SectionType.HEADER_AND_FILTER)
                    }
                }, { processVM(true) {
                        addHolderInfoList(null, SectionType.HEADER_AND_FILTER)
                    } }
            )
        }
        else itemApiWorker.loadApi { count, itemList, hasNext ->
            processVM(hasNext) {
                setOrPostValue(_itemCount, count)
                addHolderInfoList(itemList, SectionType.ITEM)
            }
        }
    }

    fun onFilterChanged(setScrollCalibrator: () -> Unit) {
        // Cancels network work first, then updates the filter holders, then requests items for the
        // new filter.
        cancelNetwork()
        reload()
        itemApiWorker.loadOnChangedFilter(
            { count, itemList, hasNext ->
                processVM(hasNext) {
                    // The scroll callback is switched to the main context and runs before the item
                    // section is replaced.
                    withContextMain { setScrollCalibrator() }
                    setOrPostValue(_itemCount, count)
                    setHolderInfoList(itemList, SectionType.ITEM)
                }
            }, { setOrPostValue(_isLoading, it) }
        )
    }

    // Updates every filter holder whose status changed with the current filter selection.
    private fun reload() {
        processVM {
            SectionType.entries.forEach {
                findSection(it)
                    ?.applyAll { holderInfo ->
                        val filterData = holderInfo.data as? FilterDiData
                        if (filterData != null && filterData.onChangeStatus(filterManager)) {
                            updateHolderInfo(holderInfo)
                        }
                    }
            }
        }
    }

    override fun refreshData() {
        // The filter manager and both paging loaders are reset before the base refresh runs.
        filterManager.reset()
        filterApiWorker.reset()
        itemApiWorker.reset()
        super.refreshData()
    }

}
