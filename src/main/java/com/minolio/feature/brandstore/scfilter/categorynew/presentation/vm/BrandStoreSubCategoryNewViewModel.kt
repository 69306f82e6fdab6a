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
import unnamed.HolderType
import unnamed.ItemCountAndSortOwner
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

    override val iRepository: TaskController get() = repository

    private val itemProcess = BrandStoreItemProcessor(
        filterManager = filterManager,
        reactingLogProvider = logProvider,
        bridgeCallback = bridgeCallback
    )

    private val headerApiWorker = BrandStoreHeaderLoader3(
        taskController = repository,
        viewModelScope = viewModelScope,
        brandStoreInfo = brandStoreInfo,
        itemProcessor = itemProcess,
        logProvider = logProvider,
        bridgeCallback = bridgeCallback
    )

    private var _headerLiveData = MutableLiveData<MenuBarUiData>()
    val headerLiveData: LiveData<MenuBarUiData> get() = _headerLiveData

    private val itemApiWorker = SubCategoryItemApiWorker(
        taskController = repository,
        viewModelScope = viewModelScope,
        brandStoreInfo = brandStoreInfo,
        filterManager = filterManager,
        itemProcessor = itemProcess,
        bridgeCallback = bridgeCallback
    )

    internal val _itemCount = MutableLiveData<Int?>()
    val itemCountLiveData: LiveData<Int?> get() = _itemCount

    override fun loadApi() {
        // isMore decides whether earlier holders are kept, and the items are appended with
        // addHolderInfoList so each page adds to the list.
        itemApiWorker.loadApi { count, filter, items, isMore ->
            processVM(
                taskController = this,
                isSavePrevious = isMore,
                call2 = {
                    LiveDataUtils.setOrPostValue(_itemCount, count)
                    when {
                        // A null or empty filter list leaves the existing FILTER section
                        // untouched, so paging results never clear the filter holders.
                        filter != null
                                && filter.isNotEmpty() -> {
                            setHolderInfoList(
                                dataList = filter,
                                holderType = HolderType.FILTER
                            )
                        }
                    }
                    addHolderInfoList(
                        dataList = items,
                        holderType = HolderType.ITEM
                    )
                }
            )
        }
    }

    override fun loadInit() {
        // header may be null. Its first part feeds the menu bar and its second part the HEADER
        // holders. networkSuccess is signalled only after the header holders are set.
        headerApiWorker.loadHeader(
            callSuccess = { header ->
                LiveDataUtils.setOrPostValue(_headerLiveData, header?.first)
                processVM(
                    taskController = this,
                    isSavePrevious = true,
                    call2 = {
                        setHolderInfoList(
                            dataList = header?.second,
                            holderType = HolderType.HEADER
                        )
                        networkSuccess()
                    }
                )
            },

            callSetLoading = {
                if(it){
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

    /**
     * The order is fixed: pending network work is cancelled, then the existing holders are updated
     * for the new filter state, and only then are new results requested.
     */
    fun onFilterChanged(
        setScrollCalibrator: () -> Unit
    ) {
        cancelNetwork()
        reload()
        onChangedFilter(setScrollCalibrator)

    }

    /**
     * The filter and item paging state are reset before the base refresh runs, so it starts from a
     * cleared filter.
     */
    override fun refreshData() {
        filterManager.reset()
        itemApiWorker.reset()
        super.refreshData()
    }


    private fun onChangedFilter(
        setScrollCalibrator: () -> Unit
    ) {
        // Unlike loadApi, the ITEM section is replaced here rather than appended, because a filter
        // change starts a new result set.
        itemApiWorker.loadOnChangedFilter(
            callSuccess = { count, filter, items, isLastItem ->
                processVM(
                    taskController = this,
                    isSavePrevious = isLastItem,
                    call2 = {
                        MainContextHelper.withContextMain {
                            // The scroll callback runs through withContextMain before the count
                            // and holders are updated.
                            setScrollCalibrator()
                        }
                        LiveDataUtils.setOrPostValue(_itemCount, count)
                        when {
                            filter != null && filter.isNotEmpty() -> {
                                setHolderInfoList(
                                    dataList = filter,
                                    holderType = HolderType.FILTER
                                )
                            }
                        }
                        setHolderInfoList(
                            dataList = items,
                            holderType = HolderType.ITEM
                        )
                    }
                )
            },
            callSetLoading = {
                LiveDataUtils.setOrPostValue(_isLoading, it)
            }
        )
    }


    // Updates every holder whose data reports a status change for the current filter.
    private fun reload() {
        processVM(
            taskController = this,
            call2 = {
                for (holderType in HolderType.entries) {
                    // Missing sections are skipped. Only data implementing ItemCountAndSortOwner
                    // whose onChangeStatus returns true gets its holder updated.
                    val section = findSection(holderType = holderType)
                    section?.applyAll {
                        val data = it.data as? ItemCountAndSortOwner
                        if (data?.onChangeStatus(filterManager = filterManager) == true) {
                            updateHolderInfo(it)
                        }
                    }
                }
            }
        )
    }

}
