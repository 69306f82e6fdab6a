/*
 * Drives a filter detail screen by handing its request and filter state to two workers and
 * publishing their results as LiveData. init sets up both workers, and loadInit then starts the
 * filter load and the item count load. Tab data, the item count and the loading flag go to their
 * LiveData through LiveDataUtils.setOrPostValue. Loaded sections are copied into SectionStorage
 * before the view model's own section list is updated. The storage is emptied in onCleared.
 */
package com.minolio.feature.filter.detail.presentation.vm

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.filter.detail.presentation.vm.worker.FilterDetailApiWorker
import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailLoader2 as FilterDetailRepository
import unnamed.FilterStateBridge as FilterStatus
import unnamed.FilterDetailTabUiData as FilterTabData
import unnamed.TaskCanceller as IRepository
import unnamed.FilterDetailItemCountWorker as ItemCountApiWorker
import unnamed.LiveDataUtils
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.SectionInfo
import unnamed.WorkerAction

class FilterDetailViewModel(private val repository: FilterDetailRepository, bridgeCallback: BridgeCallback) : GlobalViewModel(bridgeCallback) {
    private val _filterTabData: MutableLiveData<FilterTabData?> = MutableLiveData<FilterTabData?>()
    private val _itemCount = MutableLiveData<Int>()
    private val _workerAction = MutableLiveData<WorkerAction>()
    val filterTabData: LiveData<FilterTabData?>
        get() = _filterTabData
    override val iRepository: IRepository
        get() = repository

    /**
     * Built on first access, so the first init call creates it with viewModelScope and this view
     * model's _workerAction.
     */
    private val filterDetailApiWorker: FilterDetailApiWorker by lazy { FilterDetailApiWorker(repository, viewModelScope, _workerAction, bridgeCallback) }
    /**
     * Each count the worker reports is passed to _itemCount through the trailing lambda.
     */
    private val itemCountApiWorker: ItemCountApiWorker by lazy { ItemCountApiWorker(repository, viewModelScope, bridgeCallback) { LiveDataUtils.setOrPostValue(_itemCount, it) } }
    val itemCount: LiveData<Int>
        get() = _itemCount
    val workerAction: LiveData<WorkerAction>
        get() = _workerAction

    /**
     * Both workers take the same request and filter state, so the filter load and the count load
     * use the same query.
     */
    fun init(filterDetailInfo: FilterDetailInfo, status: FilterStatus, logProvider: LogProvider) {
        filterDetailApiWorker.setProperty(filterDetailInfo, status, logProvider)
        itemCountApiWorker.setProperty(filterDetailInfo, status)
    }

    public override fun loadApi() {
    }

    public override fun loadInit() {
        loadFilterApi()
        loadItemCountApi()
    }

    fun loadItemCountApi() {
        // Cancels whatever the repository holds under the ITEM_COUNT key before a new count load
        // starts, so repeated calls do not stack count requests.
        iRepository.cancel("ITEM_COUNT")
        itemCountApiWorker.loadApi()
    }

    override fun onCleared() {
        // Storage is emptied before the base class finishes clearing.
        sectionStorage.clear()
        super.onCleared()
    }

    fun reset() {
        // Writes through value rather than a post, so this must run on the main thread, as
        // LiveData.setValue requires.
        _isLoading.value = false
        _networkState.value = null
    }

    fun updateSectionInfo(sectionInfo: SectionInfo) {
        processVM { addOrUpdateSection(sectionInfo, sectionInfo.sectionKey) }
    }

    val sectionStorage = SectionStorage()

    private fun loadFilterApi() {

        filterDetailApiWorker.loadApi(
            onSuccessTab = {
                LiveDataUtils.setOrPostValue(_filterTabData, it)
            },
            onSuccessItem = { list: ArrayList<SectionInfo> ->
                list.forEach {
                    // Each section is stored as a copy under its sectionKey, and a later section
                    // with the same key replaces the earlier one.
                    sectionStorage.save(it)
                }
                processVM { addOrUpdateSectionList(list) }
                networkSuccess()
            },
            onLoading = { loading ->
                LiveDataUtils.setOrPostValue(_isLoading, loading)
            },
            onError = ::networkFail
        )
    }


    class SectionStorage {
        @JvmField
        val sections = SparseArray<SectionInfo>()
        fun clear() {
            sections.clear()
        }
        fun getSection(sectionKey: Int): SectionInfo {
            // A missing key yields a new SectionInfo with an empty body, so this never returns
            // null; on empty storage getSection(5) gives an empty body list.
            val sectionInfo = sections[sectionKey, SectionInfo(arrayListOf())]
            // hand out a copy so callers cannot change the stored section
            return SectionInfo(ArrayList(sectionInfo.bodyList)).also {
                it.headerInfo = sectionInfo.headerInfo
                it.footerInfo = sectionInfo.footerInfo
                it.sectionKey = sectionInfo.sectionKey
                it.indexInfo = sectionInfo.indexInfo
            }
        }

        /**
         * The body list is copied into a new ArrayList, so later edits to the caller's list do not
         * reach storage; header, footer and index values are assigned as they are.
         */
        fun save(sectionInfo: SectionInfo) {
            val sectionKey = sectionInfo.sectionKey
            sections.put(sectionKey, SectionInfo(ArrayList(sectionInfo.bodyList)).also {
                it.headerInfo = sectionInfo.headerInfo
                it.footerInfo = sectionInfo.footerInfo
                it.sectionKey = sectionInfo.sectionKey
                it.indexInfo = sectionInfo.indexInfo
            })
        }
    }
}
