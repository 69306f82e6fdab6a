/*
 * Drives a category filter list as a collapsible tree flattened into one section's bodyList of
 * HolderInfo rows. Recommended-category clicks and expand or collapse events from
 * FilterCategoryListener each run inside processVM and rebuild the flat row list from
 * CategoryFilterPriorUiData parents and their children. Each rebuilt list is then published
 * through addOrUpdateSection under screenSectionKey and through parentVM.updateSectionInfo. A
 * prior category's children are loaded through dataProcess the first time they are needed and kept
 * in its children list. The section stored in parentVM.sectionStorage is the starting list on
 * first load, on reload and when a top-level category collapses.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.category.vm

import androidx.lifecycle.LifecycleOwner
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.vm.FilterDetailFrontContentViewModel
import java.util.LinkedList
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseStatusHandler
import unnamed.BridgeCallback
import unnamed.CategoryFilterLeafUiData
import unnamed.CategoryFilterPriorUiData
import unnamed.CategoryFilterRecomUiData
import unnamed.FilterCategoryListener
import unnamed.FilterCategoryProcessor
import unnamed.HolderInfo

class FDCategoryViewModel(
    info: BaseFilterDetailContentViewModel.ContentInfo,
    bridgeCallback: BridgeCallback
) : FilterDetailFrontContentViewModel(info, bridgeCallback), FilterCategoryListener {

    /**
     * Builds child rows for a prior category on demand; only procChildren is called here.
     */
    private val dataProcess = FilterCategoryProcessor(::logProvider)

    /**
     * Restores the stored section for screenSectionKey, reapplies status to its rows, collapses
     * every loaded prior category, then publishes the section.
     */
    private fun setAsInitial() {
        val section = parentVM.sectionStorage.getSection(screenSectionKey)
        updateState(section.bodyList)
        addOrUpdateSection(section, screenSectionKey)
        parentVM.updateSectionInfo(section)
    }

    private fun updateState(holderList: List<HolderInfo>?) {
        // Without a status nothing is touched, not even updateHolderInfo, so rows keep their
        // current state.
        val status = info.status ?: return
        holderList?.forEach { info ->
            updateHolderInfo(info)
            (info.data as? BaseStatusHandler)?.onChangeStatusData(status)
            (info.data as? CategoryFilterPriorUiData)?.let {
                // Each prior category is collapsed and its loaded children are visited
                // recursively, so nested levels reset too; children that were never loaded stay
                // empty.
                it.isExpanded = false

                updateState(it.children)
            }
        }
    }

    override fun initViewModel(viewLifecycleOwner: LifecycleOwner) {
        if (!info.isSelectedFilterType()) { // 최초 조회
            // This is queued before super.initViewModel runs; when a filter type is already
            // selected, the stored section is not reset.
            processVM {
                setAsInitial()
            }
        }
        super.initViewModel(viewLifecycleOwner)
    }

    override fun onClickRecomCategory(
        data: CategoryFilterRecomUiData,
        indexInfo: HolderInfo.IndexInfo
    ) {
        processVM {
            val targetSection = findSection(indexInfo.sectionKey) ?: return@processVM

            val collectList = arrayListOf<HolderInfo>()
            var currentList = targetSection.bodyList
            // A copy is consumed one level at a time, so data.pathList stays intact; each polled
            // entry must match a prior category at the current depth by dispCtgId.
            val pathList = LinkedList(data.pathList)

            while (currentList.isNotEmpty()) {
                val origin = pathList.poll() ?: break
                // The for loop keeps iterating the list it started with even after currentList is
                // reassigned below, so leaf rows after the match at the same level are still
                // collected, while unmatched prior categories are dropped.
                loop@ for (item in currentList) {
                    when (val target = item.data) {
                        is CategoryFilterPriorUiData -> {
                            if (target.origin.dispCtgId == origin.dispCtgId) {

                                updateHolderInfo(item)
                                (item.data as? BaseStatusHandler)?.let { handler ->
                                    info.status?.let { handler.onChangeStatusData(it) }
                                }

                                collectList.add(item)

                                // Children are loaded only once; an empty result leaves the
                                // category collapsed.
                                if (target.children.isEmpty()) {
                                    target.children.addAll(dataProcess.procChildren(target))
                                }
                                target.isExpanded = target.children.isNotEmpty()

                                // At the last path entry, the target's children are added
                                // collapsed with status applied, and the scan stops, so later
                                // siblings are not added.
                                if (pathList.peek() == null) {
                                    updateState(target.children)
                                    collectList.addAll(target.children)
                                    break@loop
                                }

                                currentList = target.children
                            }
                        }

                        is CategoryFilterLeafUiData -> {
                            updateHolderInfo(item)
                            (item.data as? BaseStatusHandler)?.let { handler ->
                                info.status?.let { handler.onChangeStatusData(it) }
                            }

                            collectList.add(item)
                        }
                    }
                }
            }

            // Example: top rows [A, X], A's children [B, L] and path [A, B] give rows A, B and B's
            // children; X is dropped and L is never reached.
            targetSection.bodyList.apply {
                clear()
                addAll(collectList)
            }

            addOrUpdateSection(targetSection, screenSectionKey)
            parentVM.updateSectionInfo(targetSection)
        }
    }

    override fun onCollapsePriorCategory(
        data: CategoryFilterPriorUiData,
        indexInfo: HolderInfo.IndexInfo
    ) {
        processVM {
            // Collapsing an already collapsed category does nothing.
            if (!data.isExpanded) return@processVM

            val targetSection = findSection(indexInfo.sectionKey) ?: return@processVM

            data.isExpanded = false

            targetSection.find { it.matchesItemIndex(indexInfo) }
                ?.let { updateHolderInfo(it) }

            val collectList = mutableListOf<HolderInfo>()
            // Rows are rebuilt from the stored section for the same key, not from the visible
            // list.
            var currentList = ArrayList(parentVM.sectionStorage.getSection(indexInfo.sectionKey).bodyList)

            // A top-level category restores the stored rows unchanged.
            if (data.prior == null) {
                collectList.addAll(currentList)
            } else {
                // The stack holds data and all its ancestors, so the root is popped first and data
                // last.
                val pathStack = Stack<CategoryFilterPriorUiData>().apply {
                    var current: CategoryFilterPriorUiData? = data
                    while (current != null) {
                        push(current)
                        current = current.prior
                    }
                }

                // Example: for A > B > C, collapsing C adds A from the stored rows, B from A's
                // children, then all of B's children, which are C and its siblings, without C's
                // own children.
                while (pathStack.isNotEmpty()) {
                    val open = pathStack.pop()
                    if (open != data) {
                        // 현재 리스트에서 다음 origin을 찾는다
                        currentList.find {
                            val item = it.data
                            item == open
                        }?.let {
                            collectList.add(it)
                        }
                    } else {
                        collectList.addAll(currentList)
                    }
                    currentList = open.children
                }

                // Each rebuilt row is passed to updateHolderInfo; the top-level branch above skips
                // this step.
                collectList.forEach { updateHolderInfo(it) }
            }

            targetSection.bodyList.apply {
                clear()
                addAll(collectList)
            }
            addOrUpdateSection(targetSection, screenSectionKey)
            parentVM.updateSectionInfo(targetSection)
        }
    }

    override fun onExpandPriorCategory(
        data: CategoryFilterPriorUiData,
        indexInfo: HolderInfo.IndexInfo
    ) {
        processVM {
            // Expanding an already expanded category does nothing, so its children are never
            // appended twice.
            if (data.isExpanded) {
                return@processVM
            }

            val targetSection = findSection(indexInfo.sectionKey) ?: return@processVM

            data.isExpanded = true

            targetSection.find { it.matchesItemIndex(indexInfo) }
                ?.let { updateHolderInfo(it) }

            // Children are loaded once and then reused on later expansions.
            if (data.children.isEmpty()) {
                data.children.addAll(dataProcess.procChildren(data))
            }
            // updateState also resets loaded child categories to collapsed.
            if (info.status != null) {
                updateState(data.children)
            }

            // 카테고리가 아닌 항목과 같은 depth 이상의 다른 카테고리를 제거
            val oldArrayList = ArrayList(targetSection.bodyList).apply {
                // reversed() iterates a separate list, so removing from the copy inside the loop
                // is allowed; only data and prior categories shallower than it survive. Example:
                // for [A depth 0, B depth 1, C depth 1, a leaf], expanding C keeps A and C, and
                // C's children are then appended.
                reversed().forEach {
                    val target = it.data as? CategoryFilterPriorUiData ?: run {
                        remove(it)
                        return@forEach
                    }
                    if (target !== data && target.depth >= data.depth) remove(it)
                }
            }

            oldArrayList.addAll(data.children)

            targetSection.bodyList.apply {
                clear()
                addAll(oldArrayList)
            }
            addOrUpdateSection(targetSection, screenSectionKey)
            parentVM.updateSectionInfo(targetSection)
        }
    }

    override suspend fun onReload() {
        // isSelectedFilterType is read on the main dispatcher, while setAsInitial runs in the
        // caller's context.
        if (!withContext(Dispatchers.Main) { info.isSelectedFilterType() }) {
            setAsInitial()
        } else {
            super.onReload()
        }
    }

    /**
     * Matches on itemIndex only; the section key is not compared.
     */
    private fun HolderInfo.matchesItemIndex(indexInfo: HolderInfo.IndexInfo) =
        this.indexInfo.itemIndex == indexInfo.itemIndex
}
