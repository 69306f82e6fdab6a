/*
 * Shows a special-store screen as a list of sections. An init worker loads the first page and
 * hands its paging state to an endless worker, which then fetches further pages and category-tab
 * results. Both workers share one SectionProcessor and SectionHelper. Their results come back as
 * callbacks that are applied inside processVM. One-off UI events such as Refresh and Scroll are
 * sent through the delegated channel.
 */
package com.minolio.feature.specialstore.main.presentation.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.specialstore.main.presentation.constants.SpecialStoreMainInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CategoryItem
import unnamed.ChannelContract
import unnamed.ChannelDelegate
import com.melvetix.data.DisplayMall as DisplayMall2
import unnamed.EndlessApiWorker
import unnamed.TaskCanceller as IRepository
import unnamed.InitApiWorker
import unnamed.ItemMore
import unnamed.LiveDataUtils as LiveDataUtil
import unnamed.ReactingLogProvider as LogProvider
import unnamed.SectionHelper
import unnamed.SectionItem
import unnamed.SectionProcessor
import unnamed.SpecialStoreMainContract
import unnamed.SpecialStoreMainEvent
import unnamed.SpecialStoreRepository

class SpecialStoreMainViewModel(
    private val repository: SpecialStoreRepository,
    specialStoreInfo: SpecialStoreMainInfo,
    logProvider: LogProvider,
    bridgeCallback: DisplayMall2
) : GlobalViewModel(bridgeCallback),
    ChannelContract<Any, SpecialStoreMainEvent> by ChannelDelegate<Any, SpecialStoreMainEvent>(),
    SpecialStoreMainContract {

    private val sectionHelper: SectionHelper = SectionHelper()

    private val initApiWorker: InitApiWorker

    private val endlessApiWorker: EndlessApiWorker

    /**
     * Both workers run on viewModelScope, so their coroutines are cancelled when the view model is
     * cleared.
     */
    init {
        // Both workers share the same section processor
        val sectionProcessor = SectionProcessor(specialStoreInfo, sectionHelper, logProvider, bridgeCallback)
        initApiWorker = InitApiWorker(
            repository,
            viewModelScope,
            specialStoreInfo,
            sectionProcessor,
            bridgeCallback
        )
        endlessApiWorker = EndlessApiWorker(
            repository,
            viewModelScope,
            specialStoreInfo,
            sectionProcessor,
            bridgeCallback
        )
    }

    override val iRepository: IRepository get() = repository

    override fun loadApi() {
        // The first callback passes the worker's own flag to processVM, while the second always
        // passes false.
        endlessApiWorker.loadMore({ section, first ->
            processVM(first) {
                addOrUpdateSection(section, section.sectionKey)
            }
        }, { resultData ->
            processVM(false) {
                addOrUpdateSection(resultData, resultData.sectionKey)
            }
        })
    }

    override fun loadInit() {
        initApiWorker.loadInit({ sectionList, endlessState ->
            endlessApiWorker.endlessState = endlessState
            processVM(true) {
                addOrUpdateSectionList(sectionList)
            }
            networkSuccess()
        }, {
            LiveDataUtil.setOrPostValue(_isLoading, it)
        }, {
            networkFail()
        })
    }

    override fun onClickCategoryTab(
        data: CategoryItem,
        indexInfo: SectionItem.IndexInfo,
        isAttachedToStickyHolder: Boolean,
        position: Int
    ) {
        // Any running request is cancelled before the tab request starts, and Refresh is sent on
        // the main dispatcher.
        cancelNetwork()
        viewModelScope.launch(Dispatchers.Main) {
            sendEvent(SpecialStoreMainEvent.Refresh)
        }
        endlessApiWorker.onClickCategoryTab(data, { resultData, isFirstPage ->
            processVM(isFirstPage) {
                findSection(indexInfo.sectionKey)?.let { s1 ->
                    // Keep the items up to the clicked tab and put them in front of the new section
                    val tempList = mutableListOf<SectionItem>()
                    // Items are kept up to and including the clicked tab; for example, itemIndex 2
                    // keeps items 0, 1 and 2 and drops the rest.
                    s1.bodyList.forEachIndexed { index, sectionItem ->
                        if (index <= indexInfo.itemIndex) {
                            tempList.add(sectionItem)
                        }
                    }
                    s1.clear()

                    // The clicked section and every section after it are removed, so the new
                    // result replaces the whole tail of the list.
                    removeSection(indexInfo.sectionKey)
                    removeSectionAfter(s1.sectionKey)
                    // The kept items are placed in front of the result, and each one gets its
                    // holder info refreshed.
                    resultData.bodyList.addAll(0, tempList.onEach {
                        updateHolderInfo(it)
                    })
                    tempList.clear()
                    addOrUpdateSection(resultData, resultData.sectionKey)

                    // Only a tab clicked from the sticky holder scrolls the list back to the given
                    // position.
                    if (isAttachedToStickyHolder) {
                        sendEvent(SpecialStoreMainEvent.Scroll(position))
                    }
                }
            }
        }, {
            LiveDataUtil.setOrPostValue(_isLoading, it)
        })
    }

    override fun onClickItemMore(data: ItemMore, indexInfo: SectionItem.IndexInfo) {
        processVM {
            // If the section or the more-item is no longer present, the click is ignored.
            val section = (findSection(indexInfo.sectionKey) ?: return@processVM)
            val target = section.find {
                it.indexInfo.itemIndex == indexInfo.itemIndex
            } ?: return@processVM
            // moreItemList is consumed one page per click. With itemIndex 5 and a page of 3 items,
            // the items fill positions 5 to 7 and the more-item moves to 8. An empty page is
            // dropped without inserting anything.
            data.moreItemList
                .removeFirstOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    section.bodyList.addAll(indexInfo.itemIndex, list)
                }
            // The more-item is removed once no pages are left.
            if (data.moreItemList.isEmpty()) {
                section.bodyList.remove(target)
            }
            updateHolderInfo(target)
            updateSectionAfter(indexInfo.sectionKey)
            addOrUpdateSection(section, section.sectionKey)
        }
    }

    override fun refreshData() {
        // Paging state and the shared section helper are reset before the base refresh runs.
        endlessApiWorker.endlessState = null
        sectionHelper.reset()
        super.refreshData()
    }
}
