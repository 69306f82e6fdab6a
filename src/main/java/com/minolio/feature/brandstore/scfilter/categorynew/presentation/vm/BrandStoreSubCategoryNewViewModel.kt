/*
 * Drives a brand store sub-category list: a header loader fills the menu bar LiveData and the
 * header holders, while an item worker pages filter and item holders into the list and publishes
 * the item count. Both workers run on viewModelScope and share one item processor built from the
 * filter manager. Loading more items appends to the item section. A filter change cancels network
 * work, re-checks the existing holders against the filter manager, and then replaces the item
 * section with the new results. Refresh clears the filter manager and the item worker before the
 * base refresh runs.
 */
package com.minolio.feature.brandstore.scfilter.categorynew.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import unnamed.BrandStoreHeaderLoader3
import unnamed.BrandStoreItemProcessor
import unnamed.BrandStoreLoader
import unnamed.BridgeCallback
import unnamed.DtlCodeHandler
import unnamed.FilterManager
import unnamed.SectionType as HolderType
import unnamed.FilterChangeListener2 as ItemCountAndSortOwner
import unnamed.LiveDataUtils
import unnamed.MainDispatch as MainContextHelper
import unnamed.ReactingLogProvider
import unnamed.SubCategoryItemApiWorker
import unnamed.TaskController

class BrandStoreSubCategoryNewViewModel(
    private val repository: BrandStoreLoader,
    brandStoreInfo: BrandStoreInfo,
    private val filterManager: FilterManager,
    logProvider: ReactingLogProvider,
    private val brandStoreErrMsgHelper: DtlCodeHandler,
    bridgeCallback: BridgeCallback
): GlobalViewModel(
    bridgeCallback = bridgeCallback
) {

    /**
     * The base class's task controller is the same loader object that both workers receive.
     */
    override val iRepository: TaskController get() = repository

    /**
     * A single processor is shared by the header and item workers, so both use the same filter
     * manager and log provider.
     */
    private val itemProcess = BrandStoreItemProcessor(
        filterManager = filterManager,
        logProvider = logProvider,
        bridgeCallback = bridgeCallback
    )

    private val headerApiWorker = BrandStoreHeaderLoader3(
        repository = repository,
        scope = viewModelScope,
        brandStoreInfo = brandStoreInfo,
        itemProcess = itemProcess,
        logProvider = logProvider,
        bridgeCallback = bridgeCallback
    )

    /**
     * Receives only the first part of the header result; the second part becomes the header
     * holders.
     */
    private var _headerLiveData = MutableLiveData<MenuBarUiData?>()
    val headerLiveData: LiveData<MenuBarUiData?> get() = _headerLiveData

    private val itemApiWorker = SubCategoryItemApiWorker(
        repository = repository,
        scope = viewModelScope,
        brandStoreInfo = brandStoreInfo,
        filterManager = filterManager,
        itemProcess = itemProcess,
        bridgeCallback = bridgeCallback
    )

    /**
     * This field is internal, so code elsewhere in the module can write the count directly,
     * bypassing the read-only view.
     */
    internal val _itemCount = MutableLiveData<Int?>()
    val itemCountLiveData: LiveData<Int?> get() = _itemCount

    override fun loadApi() {
        // isMore is the worker's hasNext, and the items are appended with
        // addHolderInfoList so each page adds to the list.
        itemApiWorker.loadApi { count, filter, items, isMore ->
            processVM(isMore) {
                LiveDataUtils.setOrPostValue(_itemCount, count)
                // The filter section is replaced only when the worker returns a non-empty filter
                // list; with null or empty input the previous filter holders stay.
                when {
                    filter != null
                            && filter.isNotEmpty() -> {
                        setHolderInfoList(
                            filter,
                            HolderType.FILTER
                        )
                    }
                }
                addHolderInfoList(
                    items,
                    HolderType.ITEM
                )
            }
        }
    }

    override fun loadInit() {
        headerApiWorker.loadHeader(
            callSuccess = { header ->
                LiveDataUtils.setOrPostValue(_headerLiveData, header?.first)
                processVM(true) {
                    setHolderInfoList(
                        header?.second,
                        HolderType.HEADER
                    )
                    // Network success is reported only after the header holders have been set
                    // inside the same processVM block.
                    networkSuccess()
                }
            },

            callSetLoading = {
                if(it){
                    // The header worker's loading flag drives the base class's show and hide
                    // loading calls.
                    showLoading()
                }else{
                    hideLoading()
                }
            },

            callFail = {
                networkFail()
            },
            brandStoreErrMsgHelper = brandStoreErrMsgHelper
        )
    }

    fun onFilterChanged(
        setScrollCalibrator: () -> Unit
    ) {
        // Cancellation comes first, then existing holders are re-checked, and only then are items
        // requested for the new filter.
        cancelNetwork()
        reload()
        onChangedFilter(setScrollCalibrator)

    }

    override fun refreshData() {
        // Both resets run before the base refresh, so that refresh starts from a cleared filter
        // and item worker.
        filterManager.reset()
        itemApiWorker.reset()
        super.refreshData()
    }


    private fun onChangedFilter(
        setScrollCalibrator: () -> Unit
    ) {
        itemApiWorker.loadOnChangedFilter(
            onSuccess = { count, filter, items, isLastItem ->
                processVM(isLastItem) {
                    // The caller's scroll callback goes through the main-context helper before the
                    // count and holders are updated.
                    MainContextHelper.withContextMain {
                        setScrollCalibrator()
                    }
                    LiveDataUtils.setOrPostValue(_itemCount, count)
                    when {
                        filter != null && filter.isNotEmpty() -> {
                            setHolderInfoList(
                                filter,
                                HolderType.FILTER
                            )
                        }
                    }
                    // Unlike paging in loadApi, a filter change replaces the item section instead
                    // of appending to it.
                    setHolderInfoList(
                        items,
                        HolderType.ITEM
                    )
                }
            },
            onLoading = {
                LiveDataUtils.setOrPostValue(_isLoading, it)
            }
        )
    }


    // Updates every holder whose data reports a status change for the current filter.
    private fun reload() {
        processVM {
            // Every section type is visited, and a type with no section is skipped.
            for (holderType in HolderType.entries) {
                val section = findSection(holderType)
                section?.applyAll {
                    // Data that is not an ItemCountAndSortOwner casts to null and is left
                    // unchanged; only a true result triggers an update.
                    val data = it.data as? ItemCountAndSortOwner
                    if (data?.onChangeStatus(filterManager = filterManager) == true) {
                        updateHolderInfo(it)
                    }
                }
            }
        }
    }

}
