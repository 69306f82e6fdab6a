/*
 * Runs a brand store sub-category screen. loadInit fetches the header, publishes its menu bar to
 * headerLiveData, fills the header-and-filter section and passes the returned params to the filter
 * worker. loadApi then pages: while the filter worker reports hasNext it appends filter holders,
 * and after that it appends item pages from the item worker. A filter change cancels pending
 * requests, lets filter-aware holders refresh their state, and reloads the items. refreshData
 * clears filter state and paging before the base refresh.
 */
package com.minolio.feature.brandstore.category.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData as MenuBarHeader

import unnamed.BrandStoreSubCategoryDataSource as BrandStoreRepository
import unnamed.BridgeCallback
import unnamed.DtlCodeHandler
import unnamed.FilterLoader as FilterApiWorker
import unnamed.FilterManager
import unnamed.FilterChangeListener2 as FilterStatusHolder
import unnamed.BrandStoreHeaderLoader2 as HeaderApiWorker
import unnamed.HolderInfo
import unnamed.SectionType as HolderType
import unnamed.TaskCanceller as IRepository
import unnamed.BrandStoreSubCategoryItemApiWorker as ItemApiWorker
import unnamed.ItemProcessor as ItemProcess
import unnamed.ReactingLogProvider as LogProvider
import unnamed.LiveDataUtils.setOrPostValue
import unnamed.withContextMain

class BrandStoreSubCategoryViewModel(
    private val repository: BrandStoreRepository,
    brandStoreInfo: BrandStoreInfo,
    val filterManager: FilterManager,
    logProvider: LogProvider,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback) {

    private val itemProcess = ItemProcess(logProvider,bridgeCallback)
    /**
     * Every worker gets the same repository, viewModelScope and itemProcess instance.
     */
    private val headerApiWorker = HeaderApiWorker(repository,viewModelScope,brandStoreInfo,itemProcess,logProvider,bridgeCallback)
    private val filterApiWorker = FilterApiWorker(repository,viewModelScope,brandStoreInfo,itemProcess,bridgeCallback)
    private val itemApiWorker = ItemApiWorker(repository,viewModelScope,brandStoreInfo,filterManager,itemProcess,bridgeCallback)

    private var _headerLiveData = MutableLiveData<MenuBarHeader?>()
    val headerLiveData: LiveData<MenuBarHeader?> get() = _headerLiveData


    /**
     * Hands the constructor's repository to GlobalViewModel through its iRepository hook.
     */
    override val iRepository: IRepository get() = repository

    private fun onChangedFilter(k: () -> Unit) {
        // The Int argument is ignored and the Boolean is passed to processVM. The second callback
        // copies the loading flag into _isLoading.
        itemApiWorker.loadOnChangedFilter({ _: Int, list: ArrayList<HolderInfo>?, b: Boolean ->
            processVM(b){
                // the scroll calibrator runs on the main thread before the new items are set
                withContextMain { k() }
                // The item section is replaced here, while loadApi appends to it, so a filter
                // change starts the list over.
                setHolderInfoList(list, HolderType.ITEM)
            }
        }, {  b: Boolean ->
            setOrPostValue(_isLoading,b)
        },)
    }

    // Lets every holder that tracks filter state refresh itself against the current filters
    private fun reload() {
        // Every section type is scanned. A holder is updated only when onChangeStatus reports that
        // its state changed.
        processVM {
            HolderType.entries.forEach { type ->
                findSection(type)?.applyAll { holderInfo ->
                    (holderInfo.data as? FilterStatusHolder)?.let { filter ->
                        if (filter.onChangeStatus(filterManager)) updateHolderInfo(holderInfo)
                    }
                }
            }
        }
    }
    override fun loadApi() {
        // Filter holders load first. Item pages start only once the filter worker has no next
        // page.
        if(filterApiWorker.hasNext) {
            filterApiWorker.loadFilter({list: ArrayList<HolderInfo>? ->
                processVM(true){
                    addHolderInfoList(list, HolderType.HEADER_AND_FILTER)
                }
            }, {
                processVM(true){
                    addHolderInfoList(null, HolderType.HEADER_AND_FILTER)
                }
            })
        } else {
            itemApiWorker.loadApi { _: Int, list: ArrayList<HolderInfo>?, b: Boolean ->
                processVM(b){
                    addHolderInfoList(list, HolderType.ITEM)
                }
            }
        }
    }

    override fun loadInit() {
        headerApiWorker.loadHeader({ params: BrandStoreDiData?, data:  Pair<MenuBarHeader?, ArrayList<HolderInfo>?>? ->
            filterApiWorker.setParams(params)
            setOrPostValue(_headerLiveData,data?.first)
            processVM(true){
                setHolderInfoList(data?.second, HolderType.HEADER_AND_FILTER)
                networkSuccess()
            }
        },{b: Boolean ->
            if(b) showLoading() else {
                hideLoading()
            }
        }
        , {
             networkFail()
        }, DtlCodeHandler())
    }

    fun onFilterChanged(setScrollCalibrator : () -> Unit){
        // Pending requests are cancelled before the holders refresh and the new item load starts.
        cancelNetwork()
        reload()
        onChangedFilter (setScrollCalibrator)
    }

    override fun refreshData() {
        // Filter selections and the paging state of the filter and item workers are reset before
        // the base refresh runs.
        filterManager.reset()
        filterApiWorker.reset()
        itemApiWorker.reset()
        super.refreshData()
    }
}
