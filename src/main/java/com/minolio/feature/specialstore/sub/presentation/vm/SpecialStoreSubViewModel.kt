/*
 * Supplies section items to the special store screen through one SpecialStoreSubApiWorker, which
 * is built from the repository, viewModelScope and the constructor inputs. Each load path passes
 * callbacks to the worker. Results come back with an async flag and are applied through processVM.
 * A filter change cancels current network work before new sections are requested.
 */
package com.minolio.feature.specialstore.sub.presentation.vm

import androidx.lifecycle.viewModelScope
import unnamed.setOrPostValue
import com.melvetix.vm.GlobalViewModel
import unnamed.ReactingLogProvider as LogProvider
import unnamed.TaskCanceller as IRepository
import unnamed.SpecialStoreSubRepository
import com.melvetix.data.DisplayMall as DisplayMall2
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo
import unnamed.SearchFilterHolder
import unnamed.SectionItem
import unnamed.SpecialStoreSubApiWorker

/**
 * 전문관
 */
class SpecialStoreSubViewModel(
    private val repository: SpecialStoreSubRepository,
    specialStoreInfo: SpecialStoreSubInfo,
    lnbFilterHelper: SearchFilterHolder,
    logProvider: LogProvider,
    bridgeCallback: DisplayMall2
) : GlobalViewModel(
    bridgeCallback
) {

    /**
     * Exposes the same repository to the base class under its IRepository type.
     */
    override val iRepository: IRepository get() = repository

    private val apiWorker = SpecialStoreSubApiWorker(
        repository, viewModelScope,
        specialStoreInfo = specialStoreInfo,
        lnbFilterHelper = lnbFilterHelper,
        logProvider = logProvider,
        bridgeCallback = bridgeCallback
    )

    override fun loadApi() {
        // Each page the worker delivers is merged into the existing section list.
        apiWorker.loadMore {
                list: ArrayList<SectionItem> , async:Boolean ->
            processVM(async) { addOrUpdateSectionList(list) }
        }
    }

    override fun loadInit() {
        apiWorker.loadInit(
            { list: ArrayList<SectionItem>, async:Boolean ->
                processVM(async) { addOrUpdateSectionList(list) }
                // Success is reported right after the list update is handed to processVM.
                networkSuccess()
            },
            { async:Boolean -> _isLoading.setOrPostValue(async) },
            { networkFail() }
        )
    }

    fun onChangedFilter() {
        cancelNetwork() // 1순위로 동작하여 기존 네트워크 작업을 중단해 버린다.
        // Unlike the load paths, the result updates only the one section matched by
        // data.sectionKey.
        apiWorker.onChangeFilter(
            { data: SectionItem, async:Boolean ->
                processVM(async) { addOrUpdateSection(data, data.sectionKey) }
            },
            { async:Boolean -> _isLoading.setOrPostValue(async) }
        )
    }

    override fun refreshData() {
        // The worker is reset first, so its state is cleared before the base refresh runs.
        apiWorker.reset()
        super.refreshData()
    }
}
