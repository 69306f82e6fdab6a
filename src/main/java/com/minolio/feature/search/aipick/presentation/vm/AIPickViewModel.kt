/*
 * Runs the AI pick list. Network work goes to an AIPickApiWorker, and each result is applied
 * inside processVM to the section list inherited from GlobalViewModel. The initial load reports
 * success, loading state or failure, and later loads add further sections. A keyword tab click
 * keeps the section's items up to the clicked row and appends a freshly loaded section after them.
 * A triple-image swipe moves the selected tab and reuses that click path. refreshData resets the
 * worker before the base refresh runs.
 */
package com.minolio.feature.search.aipick.presentation.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.AIPickApiWorker
import unnamed.AiPickApiLoader
import unnamed.BridgeCallback
import unnamed.ClientModuleReactBuilder
import unnamed.HolderInfo
import unnamed.KeywordSwipeUiData
import unnamed.PagerTabHolder
import unnamed.SearchResultListener
import unnamed.TaskCanceller
import unnamed.setOrPostValue

class AIPickViewModel(
    private val repository: AiPickApiLoader,
    landingUrl : String?,
    logProvider: ClientModuleReactBuilder,
    bridgeCallback: BridgeCallback,
): GlobalViewModel(bridgeCallback), SearchResultListener{

    /**
     * The worker runs in viewModelScope, so its coroutines are cancelled when the view model is
     * cleared.
     */
    private val apiWorker = AIPickApiWorker(repository, viewModelScope, landingUrl, logProvider, bridgeCallback)

    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadApi() {
        // api 로딩 (더보기)
        apiWorker.loadMore { dataList, hasNext ->
            processVM(hasNext) {
                addOrUpdateSectionList(dataList)
            }
        }
    }

    override fun loadInit() {
        // api 로딩 (초기)
        apiWorker.loadInit({ dataList, hasNext ->
            processVM(hasNext) {
                addOrUpdateSectionList(dataList)
            }
            networkSuccess()
        }, { isEmpty ->
            _isLoading.setOrPostValue(isEmpty)
        }, {
            networkFail()
        })
    }

    override fun onClickKeywordTab(data: KeywordSwipeUiData, indexInfo: HolderInfo.IndexInfo) {
        val sectionKey = indexInfo.sectionKey

        apiWorker.loadOnClickKeywordTab(sectionKey, data, {
            processVM {
                // If the section no longer exists when the response arrives, the response is
                // dropped.
                val targetSection = findSection(sectionKey) ?: return@processVM
                val newSection = it

                // 기존 섹션에서 itemIndex 까지의 항목만 유지함
                val targetList = ArrayList<HolderInfo>()
                // Example: a click at itemIndex 2 keeps items 0, 1 and 2, which then precede the
                // new section's own body.
                targetSection.bodyList.forEachIndexed { itemIndex, item ->
                    if(itemIndex <= indexInfo.itemIndex) {
                        targetList.add(item)
                    }
                }

                // 기존 섹션 제거
                targetSection.clear()
                // The kept items were copied into targetList before the clear, so they survive.
                // The section is then re-added under the same key.
                removeSection(sectionKey)

                // 새로운 섹션에, 기존 섹션 body 를 담음
                newSection.bodyList.addAll(0, targetList)
                targetList.clear()

                // 섹션 다시 넣기
                addOrUpdateSection(newSection, sectionKey)
            }
        }, {
            _isLoading.setOrPostValue(it)
        })
    }

    override fun onSwipeTripleImgItem(data: PagerTabHolder, isNext: Boolean, indexInfo: HolderInfo.IndexInfo) {
        val sectionKey = indexInfo.sectionKey
        // The swipe is ignored when the referenced tab data is missing or is not keyword-swipe
        // data.
        val keywordData = data.tabDataRef?.get() as? KeywordSwipeUiData ?: return

        findSection(sectionKey)?.let {
            it.find { item -> item.data == keywordData}?.let {
                var newPosition = keywordData.selectedPosition
                if(isNext) newPosition++ else newPosition--
                if(newPosition in 0 until keywordData.tabList.count()){
                    keywordData.selectedPosition = newPosition
                    processVM {
                        updateHolderInfo(it)
                    }
                    // After the holder shows the new tab, the tab's content is reloaded through
                    // the click path, using this holder's own index info.
                    onClickKeywordTab(keywordData, it.indexInfo)
                }
            }
        }
    }

    override fun refreshData() {
        // The worker is reset first, so the base refresh starts loading from a clean paging state.
        apiWorker.reset()
        super.refreshData()
    }
}
