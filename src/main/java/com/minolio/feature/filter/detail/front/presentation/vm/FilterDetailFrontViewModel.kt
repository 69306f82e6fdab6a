/*
 * Drives the front filter-detail screen: init configures the filter and item-count workers, and
 * loadInit starts both loads. The filter worker reports back through callbacks that publish tab
 * data, cache each section in SectionStorage, pass the sections to addOrUpdateSectionList and
 * signal success, loading or failure. combinedLiveData reduces the list and loading streams to an
 * (isEmpty, isLoading) pair. The section cache is emptied in onCleared.
 */
package com.minolio.feature.filter.detail.front.presentation.vm

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.front.presentation.vm.worker.FilterDetailFrontApiWorker
import kotlinx.coroutines.flow.combine
import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterDetailLoader2
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.SectionInfo
import unnamed.TaskController
import unnamed.setOrPostValue

@StabilityInferred(parameters = 0)
class FilterDetailFrontViewModel(repository: FilterDetailLoader2, bridgeCallback: BridgeCallback) : BaseFilterDetailViewModel<FilterDetailLoader2>(repository, bridgeCallback) {

    /**
     * combine emits nothing until both sources have emitted once, then emits again on every
     * change; for example, an empty list while loading gives (true, true).
     */
    override val combinedLiveData by lazy {
        listAndHasNext.asFlow().combine(isLoading.asFlow()) { listAndLoadMore, isLoading ->
            Pair(listAndLoadMore.first.isEmpty(), isLoading)
        }.asLiveData()
    }

    val sectionStorage = SectionStorage()

    /**
     * Created on first use; because it runs in viewModelScope, its requests are tied to this
     * ViewModel's lifetime.
     */
    private val filterDetailApiWorker by lazy {
        FilterDetailFrontApiWorker(repository, viewModelScope, _workerAction, bridgeCallback)
    }

    private fun loadFilterApi() {
        filterDetailApiWorker.loadApi(
            { it?.let { tab -> _filterTabData.setOrPostValue(tab) } },
            {
                // Sections are saved before they reach the list, so getSection can return a copy
                // of any section the list has received.
                it?.forEach {
                    sectionStorage.save(it)
                }
                processVM { it?.let { sections -> addOrUpdateSectionList(sections) } }
                networkSuccess()
            },
            { _isLoading.setOrPostValue(it) },
            { networkFail() })
    }

    override val iRepository: TaskController get() {
        return repository
    }

    override fun init(
        filterDetailInfo: FilterDetailInfo,
        status: FilterDetailStatus,
        logProvider: LogProvider
    ) {
        // Both workers get the same filter info and status; only the filter worker also takes the
        // log provider.
        with(filterDetailApiWorker) {
            setProperty(filterDetailInfo, status, logProvider)
        }

        with(itemCountApiWorker) {
            setProperty(filterDetailInfo, status)
        }
    }

    override fun loadInit() {
        loadFilterApi()
        loadItemCountApi()
    }

    override fun onCleared() {
        sectionStorage.clear()
        super.onCleared()
    }

    /**
     * Keeps copies of sections by their section key.
     */
    class SectionStorage {

        val sections = SparseArray<SectionInfo>()

        fun clear() {
            sections.clear()
        }

        fun getSection(sectionKey: Int): SectionInfo {
            // The default section is built on every call, even when the key exists; a missing key
            // yields a copy of an empty section.
            val sectionInfoFind = sections[sectionKey, SectionInfo(mutableListOf())]

            return sectionInfoFind.run {
                // Returns a copy with a new body list, so callers can add or remove body items
                // without changing the stored list.
                SectionInfo(mutableListOf(*bodyList.toTypedArray())).apply {
                    headerInfo = this@run.headerInfo
                    footerInfo = this@run.footerInfo
                    this.sectionKey = this@run.sectionKey
                    indexInfo = this@run.indexInfo
                }
            }
        }

        fun save(sectionInfo: SectionInfo) {
            sections.run {
                // Stores a copy keyed by sectionKey; a later save with the same key replaces the
                // earlier entry.
                put(sectionInfo.sectionKey, sectionInfo.run {
                    SectionInfo(mutableListOf(*bodyList.toTypedArray())).apply {
                        headerInfo = this@run.headerInfo
                        footerInfo = this@run.footerInfo
                        sectionKey = this@run.sectionKey
                        indexInfo = this@run.indexInfo
                    }
                })
            }
        }
    }

}
