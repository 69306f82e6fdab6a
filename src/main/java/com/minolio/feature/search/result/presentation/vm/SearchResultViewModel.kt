/*
 * Drives a search result screen built from keyed sections. SearchResultApiWorker makes each
 * request and hands results back through callbacks, and this view model applies them to the
 * sections inside processVM blocks while mirroring the loading flag into _isLoading. The worker
 * and the view model share one SectionGrouper, and its key list is snapshotted before a request so
 * the old sections can be removed once new data arrives. Filter changes cancel the network,
 * refresh sort and count holders in place, then replace every section. Keyword tab clicks and
 * swipes rebuild one section, and a cart success inserts returned holders near the tapped
 * position.
 */
package com.minolio.feature.search.result.presentation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BridgeCallback
import unnamed.ClientModuleUnitInfo
import unnamed.FilterManager
import unnamed.HolderInfo
import unnamed.FilterChangeListener2 as ItemCountAndSortOwner
import unnamed.KeywordSwipeListener
import unnamed.KeywordSwipeUiData as KeywordTabData
import unnamed.ReactingLogHandler
import unnamed.MainDispatch as MainContextHelper
import unnamed.PagerTabHolder as PagerItemData
import unnamed.SearchResultService as SearchRepository
import unnamed.SearchResultApiWorker
import unnamed.SectionGrouper
import unnamed.SectionInfo
import unnamed.TaskController
import unnamed.GnbEvent
import unnamed.LiveDataUtils.setOrPostValue

class SearchResultViewModel(
    private val repository: SearchRepository,
    searchInfo: SearchInfo,
    internal val filterManager: FilterManager,
    isTypo: Boolean,
    workerAction: MutableLiveData<GnbEvent>,
    logProvider: ReactingLogHandler,
    bridgeCallback: BridgeCallback
): GlobalViewModel(bridgeCallback), KeywordSwipeListener {

    private val sectionHelper = SectionGrouper()
    /**
     * The worker gets the same sectionHelper instance, so section keys it groups are the ones
     * findSection and getSectionKeyList see here; it runs its requests on viewModelScope, so they
     * end with the view model.
     */
    private val apiWorker =  SearchResultApiWorker(repository, viewModelScope, searchInfo, isTypo, filterManager, workerAction, sectionHelper, logProvider, bridgeCallback)
    /**
     * The repository doubles as the task controller, which is why onSuccessCartAction can call
     * removeTasks on it directly.
     */
    override val iRepository: TaskController
        get() = repository

    override fun loadApi() {
        // allowedPage is passed through to processVM so the worker's page decision travels with
        // the result.
        apiWorker.loadMore { result, allowedPage -> processVM(allowedPage) { addOrUpdateSectionList(result) } }
    }

    override fun loadInit() {
        apiWorker.loadInit(
            { result, allowedPage ->
                processVM(allowedPage) {
                    result?.let { addOrUpdateSectionList(it) }
                }
                // networkSuccess runs after processVM is invoked, even when result is null and no
                // section is added.
                networkSuccess()
            },
            { loadingState -> setOrPostValue(_isLoading, loadingState) },
            { networkFail() }
        )
    }

    fun onChanged(setScrollCalibrator: () -> Unit){
        // Order matters: pending requests are cancelled first, then existing holders are
        // refreshed, then the filtered request starts.
        cancelNetwork()
        reload()
        onChangedFilter(setScrollCalibrator)
    }

    private fun onChangedFilter(setScrollCalibrator: () -> Unit){
        // Taken before the request, so only sections that existed before the filter change are
        // removed when the reply arrives.
        val removeSectionList = sectionHelper.getSectionKeyList()
        apiWorker.loadOnChangedFilter(
            filterManager.isFiltering().not(),
            { qcgList, allowed ->
                processVM(allowed) {
                    // The scroll callback runs on the main context before sections are swapped, so
                    // the list position is set before removals and additions land.
                    MainContextHelper.withContextMain { setScrollCalibrator() }
                    removeSectionList.forEach { removeSection(it) }
                    qcgList.forEach { addOrUpdateSection(it, it.sectionKey) }
                }
            },
            { loading -> setOrPostValue(_isLoading, loading)}
        )
    }

    override fun onClickKeywordTab(data: KeywordTabData, indexInfo: HolderInfo.IndexInfo) {
        val sectionKey = indexInfo.sectionKey
        apiWorker.loadOnClickKeywordTab(
            sectionKey,
            data,
            { newData ->
                processVM {
                    // If the section vanished while the tab request was in flight, the new data is
                    // dropped.
                    val section = findSection(sectionKey) ?: return@processVM
                    // Keeps holders at or before the clicked item; for itemIndex 2 that is indices
                    // 0, 1 and 2, and everything after is replaced by the tab's new body.
                    val allowedList = arrayListOf<HolderInfo>().apply {
                        section.bodyList.forEachIndexed { index, yp ->
                            if(index <= indexInfo.itemIndex) add(yp)
                        }
                    }
                    section.clear() // 기존 섹션 삭제
                    removeSection(sectionKey) // 후에 HolderList에서 삭제

                    // Inserting at 0 puts the kept leading holders ahead of the new tab content.
                    newData.bodyList.addAll(0, allowedList)

                    allowedList.clear()

                    addOrUpdateSection(newData, sectionKey)
                }
            },
            { loadingState -> setOrPostValue(_isLoading, loadingState) }
        )
    }

    override fun onRemoveHolder(indexInfo: HolderInfo.IndexInfo) {
        processVM {
            // Matches by itemIndex inside the section rather than by list position, and does
            // nothing when no holder carries that index.
            val originalIndex = findSection(indexInfo.sectionKey)?.find { it.indexInfo.itemIndex == indexInfo.itemIndex }
            if (originalIndex == null) return@processVM

            removeHolderInfo(originalIndex, indexInfo.sectionKey)
        }
    }

    /** 장바구니 담기 성공 시 홀더를 추가/삭제 하는 함수 */
    fun onSuccessCartAction(data: ItemUnit, adapterPosition: Int, adapterPositionDiff: Int, isLastGroupIndex: Boolean) {
        // One key snapshot is reused by the duplicate check, the deletion scan inside the callback
        // and the final update pass.
        val sectionList = sectionHelper.getSectionKeyList()

        var unitInfo: ClientModuleUnitInfo? = null
        var deleteSection: SectionInfo? = null

        // 담은 상품이 이미 배정된 홀더가 있으면 종료
        sectionList.forEach { key ->
            val section = findSection(key) ?: return@forEach
            deleteSection = section
            section.bodyList.forEach { holder ->
                val extra = holder.extraData as? ClientModuleUnitInfo ?: return@forEach
                unitInfo = extra
                // Being inside inline forEach, this return leaves onSuccessCartAction entirely, so
                // no tasks are cancelled and no request is sent.
                if(data.itemId == extra.assignedItemId) return
            }
        }

        // Pending repository tasks are cancelled before the cart follow-up request starts.
        repository.removeTasks()
        apiWorker.loadOnSuccessCartAction(data) { responseData ->
            // 삭제할 홀더들이 처음 발견된 섹션
            var deleteTargetSection: SectionInfo? = null
            val deleteList = arrayListOf<HolderInfo>()
            // Scans sections in key order and stops at the first one holding any assigned holder,
            // so only that section's assigned holders are removed.
            for (key in sectionList) {
                val section = findSection(key) ?: continue
                deleteSection = section
                for (holder in section.bodyList) {
                    val extra = holder.extraData as? ClientModuleUnitInfo ?: continue
                    unitInfo = extra
                    val assignedId = extra.assignedItemId
                    // Holders whose assignedItemId is null or empty are not collected for removal.
                    if(assignedId.isNullOrEmpty()) continue
                    deleteList.add(holder)
                }
                if(deleteList.isNotEmpty()) {
                    deleteTargetSection = deleteSection
                    break
                }
            }

            // 추가할 것도, 삭제할 것도 없는 경우
            if(deleteList.isEmpty() && responseData.isEmpty()) return@loadOnSuccessCartAction

            // Positions are resolved against the current list snapshot; with no list yet, the
            // response is ignored.
            val dataList = dataList.value ?: return@loadOnSuccessCartAction
            processVM {
                var newIndex = adapterPosition + adapterPositionDiff
                // For example, adapterPosition 5 with diff 3 gives 8, which becomes 6 when
                // lastIndex is 6.
                if(newIndex > dataList.lastIndex) newIndex = dataList.lastIndex // 상품 개수가 더 적은 경우 마지막 인덱스를 반환해야 함

                val indexInfo = dataList.getOrNull(newIndex)?.indexInfo ?: return@processVM
                val section = findSection(indexInfo.sectionKey) ?: return@processVM
                deleteSection = section

                // 추가
                if(!isLastGroupIndex && section.bodyList.lastIndex >= indexInfo.itemIndex)
                    // Inserting at itemIndex places the new holders before the item at the
                    // resolved position; for the last group, or an index beyond the body, they are
                    // appended.
                    section.bodyList.addAll(indexInfo.itemIndex, responseData)
                else section.bodyList.addAll(responseData)

                // 제거
                deleteTargetSection?.let { model -> removeHolderInfoList(deleteList, model.sectionKey) }

                // The section is re-added after insertion and removal, then every holder in the
                // snapshotted sections is updated so their actions reflect the new cart state.
                addOrUpdateSection(section, section.sectionKey)

                // 액션 업데이트
                sectionList.forEach { key -> findSection(key)?.applyAll { holder -> updateHolderInfo(holder) } }
            }
        }
    }

    override fun onSwipeTripleImgItem(data: PagerItemData, isNext: Boolean, indexInfo: HolderInfo.IndexInfo) {
        val sectionKey = indexInfo.sectionKey
        // Only tab data reachable through tabDataRef and of the keyword tab type is handled;
        // otherwise the swipe is ignored.
        val keywordTab = data.tabDataRef?.get() as? KeywordTabData ?: return
        val section = findSection(sectionKey) ?: return
        val pageHolder = section.find { it.data == keywordTab } ?: return

        // The next position is computed without changing selectedPosition, so an out-of-range
        // swipe leaves the tab state untouched.
        val willChange = keywordTab.selectedPosition.let { if(isNext) it.inc() else it.dec() }

        // With 3 tabs, swiping next from position 2 gives 3 and swiping back from 0 gives -1; both
        // stop here.
        if(willChange < 0 || willChange >= keywordTab.tabList.size) return

        keywordTab.selectedPosition = willChange

        // 변경된 데이터에 대해서 뷰 업데이트
        processVM { updateHolderInfo(pageHolder) }
        // The tab content is then reloaded as a click on the page holder, so holders up to the
        // pager stay and the rest are rebuilt.
        onClickKeywordTab(keywordTab, pageHolder.indexInfo)
    }

    private fun reload() = sectionHelper.getSectionKeyList().let { removeSectionList ->
        processVM {
            // Holder updates run on the main dispatcher, immediately when already on the main
            // thread.
            withContext(Dispatchers.Main.immediate) {
                removeSectionList.forEach { sectionKey ->
                    val section = findSection(sectionKey) ?: return@forEach
                    section.applyAll { holder ->
                        val extra = holder.data as? ItemCountAndSortOwner ?: return@applyAll
                        // A holder is updated only when onChangeStatus reports a change for the
                        // current filter state.
                        if(extra.onChangeStatus(filterManager))
                            updateHolderInfo(holder)
                    }
                }
            }
        }
    }

    override fun refreshData() {
        // The filter and section state are reset before the base refresh runs, so anything it
        // triggers starts from empty sections.
        filterManager.reset()
        sectionHelper.reset()
        super.refreshData()
    }


}
