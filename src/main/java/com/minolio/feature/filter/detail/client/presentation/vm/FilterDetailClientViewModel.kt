/*
 * Loads filter detail data through a lazily built API worker and publishes the tabs, the section
 * map and the loading flag as LiveData. init hands the request and filter state to both workers,
 * and loadInit then starts the filter and item-count requests. Two SectionStorage instances keep
 * per-key copies of section lists, and both are emptied on refresh and when the view model is
 * cleared.
 */
package com.minolio.feature.filter.detail.client.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import com.minolio.feature.filter.detail.client.presentation.vm.worker.FilterDetailClientApiWorker
import kotlinx.coroutines.flow.combine
import unnamed.BridgeCallback
import unnamed.FilterDetailDataSource
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.SectionInfo
import unnamed.TaskController
import unnamed.setOrPostValue

class FilterDetailClientViewModel(
    repository: FilterDetailDataSource,
    bridgeCallback: BridgeCallback
) :
        BaseFilterDetailViewModel<FilterDetailDataSource>(repository, bridgeCallback) {

    /**
     * Built on first use. It runs in viewModelScope, so its coroutines are cancelled when the view
     * model is cleared.
     */
    private val filterDetailApiWorker: FilterDetailClientApiWorker by lazy {
        FilterDetailClientApiWorker(repository, viewModelScope, _workerAction, bridgeCallback)
    }

    /**
     * Emits (origin map is empty, loading) only after both sources have a value. For example, an
     * empty map while loading gives (true, true).
     */
    override val combinedLiveData: LiveData<Pair<Boolean, Boolean>> by lazy {
        combine(
                originDataMap.asFlow(),
                isLoading.asFlow()
        ) { t1, t2 ->
            Pair(
                    t1.isEmpty(),
                    t2
            )
        }.asLiveData()
    }

    /**
     * Hands the same data source to the base class as its TaskController.
     */
    override val iRepository: TaskController
        get() = repository

    /**
     * data 재 조립용 원본 Section<br>
     *
     * Key: 섹션 구분자 key
     * Value: 섹션 원본데이터
     */
    private val _originDataMap = MutableLiveData<HashMap<String, FilterDetailScreenDiData>>()

    val originDataMap: LiveData<HashMap<String, FilterDetailScreenDiData>>
        get() = _originDataMap

    /**
     * Holds the original section lists, keyed by an Int.
     */
    val sectionOriginStorage = SectionStorage()

    /**
     * Holds the current section lists under the same kind of Int key.
     */
    val sectionStateStorage = SectionStorage()

    class SectionStorage {
        @JvmField
        val savedSections = HashMap<Int, ArrayList<SectionInfo>>()

        fun clear() {
            savedSections.clear()
        }

        // Returns new SectionInfo objects with copied body lists, so a caller that edits them
        // leaves the stored lists unchanged. Header, footer, key and index are still shared
        // references. Returns null for a key that was never saved.
        fun getSavedData(key: Int): ArrayList<SectionInfo>? {
            return savedSections[key]?.mapTo(ArrayList()) { section ->
                SectionInfo(
                        bodyList = ArrayList(section.bodyList),
                ).apply {
                    this.headerInfo = section.headerInfo
                    this.footerInfo = section.footerInfo
                    this.sectionKey = section.sectionKey
                    this.indexInfo = section.indexInfo
                }
            }
        }

        // The stored copy is shallow in the same way as getSavedData: only bodyList is copied, and
        // the other fields are shared.
        fun saveData(key: Int, sectionList: ArrayList<SectionInfo>) {
            // copy before clearing, the given list may be the stored one
            val copiedList = sectionList.mapTo(ArrayList()) { section ->
                SectionInfo(
                        bodyList = ArrayList(section.bodyList),
                ).apply {
                    this.headerInfo = section.headerInfo
                    this.footerInfo = section.footerInfo
                    this.sectionKey = section.sectionKey
                    this.indexInfo = section.indexInfo
                }
            }
            savedSections[key]?.clear()
            savedSections[key] = copiedList
        }
    }

    override fun loadInit() {
        loadFilterApi()
        loadItemCountApi()
    }

    /**
     * On item success the map is published before networkSuccess runs. Any error only calls
     * networkFail and leaves the earlier values in place.
     */
    private fun loadFilterApi() {
        filterDetailApiWorker.loadApi(
                onSuccessTab = {
                    _filterTabData.setOrPostValue(it)
                },
                onSuccessItem = {
                    _originDataMap.setOrPostValue(it)
                    networkSuccess()
                },
                onLoading = {
                    _isLoading.setOrPostValue(it)
                },
                onError = {
                    networkFail()
                },
        )
    }

    override fun init(
            filterDetailInfo: FilterDetailInfo,
            status: FilterDetailStatus,
            logProvider: LogProvider
    ) {
        filterDetailApiWorker.setProperty(
                filterDetailInfo = filterDetailInfo,
                status = status,
                logProvider = logProvider
        )
        itemCountApiWorker.setProperty(
                filterDetailInfo,
                status
        )
    }

    /**
     * Both storages are cleared before the base reload, so sections saved from the old data are
     * not handed out again.
     */
    override fun refreshData() {
        sectionStateStorage.clear()
        sectionOriginStorage.clear()
        super.refreshData()
    }

    /**
     * Drops the saved section copies before the base class cleans up.
     */
    override fun onCleared() {
        sectionStateStorage.clear()
        sectionOriginStorage.clear()
        super.onCleared()
    }

}
