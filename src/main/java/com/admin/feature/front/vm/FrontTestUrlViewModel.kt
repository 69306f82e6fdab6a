/*
 * Drives the front test URL screen. loadInit collects the loader's Flow of section lists through
 * SectionFlowCollector, and processIntent edits the body lists of sections already loaded. Both
 * paths change state inside processVM and reach sections through findSection. One repository feeds
 * the loader and is also exposed to the base class as iRepository.
 */
package com.admin.feature.front.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalComposableViewModel
import kotlinx.coroutines.launch
import unnamed.DataState2
import unnamed.FrontTestUrlLoader as FrontTestUrlObservable
import unnamed.FrontTestUrlRepository as FrontTestUrlRepositoryImpl
import kotlinx.coroutines.flow.Flow
import unnamed.ScreenContext
import unnamed.SectionData
import unnamed.SectionNode
import unnamed.StableAbstractBase
import unnamed.TaskCanceller

class FrontTestUrlViewModel(
    private val repository: FrontTestUrlRepositoryImpl,
    bridgeCallback: ScreenContext,
) : GlobalComposableViewModel<SectionNode, StableAbstractBase>(
    bridgeCallback,
) {
    private val apiWorker: FrontTestUrlObservable = FrontTestUrlObservable(
        bridgeCallback, repository
    )

    override val iRepository: TaskCanceller? get() = repository

    override fun loadInit() {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            val observable: Flow<DataState2<ArrayList<SectionData>>> =
                apiWorker.loadInit()
            observable.collect(
                SectionFlowCollector(this@FrontTestUrlViewModel)
            )
        }
    }

    override fun loadApi() {}

    override fun processIntent(intent: SectionNode) {
        when (intent) {
            is SectionNode.LeafNode -> {
                processVM(false) {
                    val sectionData: SectionData? = findSection(
                        intent.index.sectionKey
                    )
                    // An unknown section key leaves state unchanged.
                    if (sectionData != null) {
                        // Keep only the items whose item index is 0
                        sectionData.bodyList.removeIf {
                            // With items at item indices 0, 1 and 2, only the item at 0 stays.
                            it.indexInfo.itemIndex != 0
                        }
                    }
                }
            }
            is SectionNode.GroupNode -> {
                processVM(false) {
                    // Appends children after existing items; sending the same GroupNode twice
                    // appends them twice, and an unknown key adds nothing.
                    findSection(intent.index.sectionKey)?.bodyList?.addAll(
                        intent.children
                    )
                }
            }
        }
    }
}
