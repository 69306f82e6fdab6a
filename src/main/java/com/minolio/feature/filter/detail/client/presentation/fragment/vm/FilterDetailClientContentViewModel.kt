/*
 * Keeps a filter detail screen's section list in step with the current filter status. Sections are
 * built once by a FilterSectionBuilder and saved as originals in the parent view model's
 * sectionOriginStorage. When sectionStateStorage has sections, they are restored instead. Each
 * user action rebuilds one section's bodyList from these trees and pushes it back with
 * addOrUpdateSection. Child lists of category and select items are loaded on demand and cached in
 * each item's children, so later expands reuse them. The category handlers rebuild inside
 * processVM, and filter removal is posted through withContextMain.
 */
package com.minolio.feature.filter.detail.client.presentation.fragment.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel.ContentInfo
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import com.minolio.feature.filter.detail.client.presentation.vm.FilterDetailClientViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseStatusHandler
import unnamed.BridgeCallback
import unnamed.CategoryFilterLeafUiData
import unnamed.CategoryFilterPriorUiData
import unnamed.CategoryFilterRecomUiData
import unnamed.FilterCategoryListener
import unnamed.FilterSectionBuilder
import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.PriceFilterUiData
import unnamed.SectionKeyManager
import unnamed.SectionInfo
import unnamed.SelectFilterUiData
import unnamed.setOrPostValue
import unnamed.withContextMain
import java.util.LinkedList
import java.util.Queue
import java.util.Stack

@StabilityInferred(parameters = 0)
class FilterDetailClientContentViewModel(
    info: ContentInfo,
    private val parentVM: FilterDetailClientViewModel,
    bridgeCallback: BridgeCallback,
) : BaseFilterDetailContentViewModel(info, bridgeCallback), FilterCategoryListener {

    /**
     * Holds the section keys that setProperData iterates. procItem receives the same instance,
     * loadInit fills it from restored sections, and onPreRefresh resets it.
     */
    val sectionHelper = SectionKeyManager()
    /**
     * Builds sections from screen data and produces child lists on request for category and select
     * items.
     */
    private val procItem = FilterSectionBuilder(sectionHelper, info.logProvider)

    /**
     * Returns a new list holding the bodyList of the saved original section with the same
     * sectionKey. It is empty when nothing is saved or no section matches, so callers can clear
     * and refill it without altering the stored list.
     */
    private fun getOriginList(indexInfo: IndexInfo): ArrayList<HolderInfo> =
        ArrayList(parentVM.sectionOriginStorage.getSavedData(screenSectionKey)?.let {
            it.firstOrNull { section -> section.sectionKey == indexInfo.sectionKey }?.bodyList
        } ?: emptyList())

    /**
     * Runs only on screens that are not select-filter type. Every saved original section goes
     * through updateState, which collapses category items and reapplies status, and is then
     * re-added, bringing back the initial category layout.
     */
    private fun setProperCategoryFilterData(isSelectedFilterType: Boolean) {
        if (isSelectedFilterType) return

        parentVM.sectionOriginStorage.getSavedData(screenSectionKey)?.let { sectionList ->
            processVM {
                sectionList.map {
                    updateState(it.bodyList)
                    addOrUpdateSection(it, it.sectionKey)
                }
            }
        }
    }

    /**
     * Reapplies the status to every tracked section in a fixed order: category restore,
     * select-filter pruning, per-holder status, then footer refresh.
     */
    suspend fun setProperData() {
        // Read once on the main thread and reused for every section.
        val isSelectedFilterType = withContext(Dispatchers.Main) { info.isSelectedFilterType() }

        sectionHelper.getSectionKeyList().forEach { sectionId ->
            findSection(sectionId.toInt())?.let { sectionInfo ->
                setProperCategoryFilterData(isSelectedFilterType)
                setProperSelectFilterData(isSelectedFilterType, sectionInfo)
                setProperFilterData(sectionInfo)
                // The footer holder, when present, is refreshed unconditionally.
                sectionInfo.footerInfo?.let { updateHolderInfo(it) }
            }
        }
    }

    private fun setProperFilterData(sectionInfo: SectionInfo) {
        // Without a status nothing changes. A status-handling holder is refreshed only when
        // onChangeStatusData reports a change, so only affected rows are updated.
        info.status?.let { status ->
            sectionInfo.applyAll { holder ->
                (holder.data as? BaseStatusHandler)?.let { value ->
                    if (value.onChangeStatusData(status)) updateHolderInfo(
                        holder
                    )
                }
            }
        }
    }

    /**
     * Rebuilds a section's visible select-filter rows. On select-filter screens, each top-level
     * item is shown with as much of its subtree as reaches a selected item. Otherwise only
     * top-level items are shown.
     */
    private fun setProperSelectFilterData(
        isSelectedFilterType: Boolean,
        section: SectionInfo,
    ) {
        // An empty body leaves the section untouched.
        if (section.bodyList.isEmpty()) return

        val result = ArrayList<HolderInfo>()
        if (isSelectedFilterType) {
            // Flattens each top-level item with its descendants in pre-order, loading children as
            // needed, so a parent always comes before its subtree.
            section.bodyList.filter { (it.data as? SelectFilterUiData)?.depth == 1 }
                .forEach { addItem(result, it) }

            val validSet = mutableSetOf<HolderInfo>()
            val removeList = mutableListOf<HolderInfo>()

            result.filter { (it.data as? SelectFilterUiData)?.depth == 1 }.forEach { item ->
                validSet.clear()
                // Gathers every descendant of this item at any depth, because
                // collectDirectChildren recurses into each child.
                collectDirectChildren(validSet, item)

                // The deepest level under this item. It is 1 when the item has no descendants, and
                // then the loop below runs zero times.
                val maxDepth = validSet.map { (it.data as? SelectFilterUiData)?.depth ?: 1 }.maxOrNull() ?: 1

                // Levels are pruned from the deepest upward, stopping at the first level that
                // holds a selected item. Example: A (depth 1) > B (2) > D (3), with only B
                // selected. Level 3 holds D, which is not selected, so D is removed. Level 2 holds
                // B, which is selected, so the loop breaks and A and B stay.
                for (level in maxDepth downTo 2) {
                    removeList.clear()
                    validSet.forEach { child ->
                        if ((child.data as? SelectFilterUiData)?.depth == level) {
                            removeList.add(child)
                        }
                    }

                    // A selected child keeps this item's whole subtree; skip to the next top-level item
                    if (removeList.any { holder ->
                            val data = holder.data as? SelectFilterUiData

                            info.status?.isSelectedFilter(data?.origin) == true || info.status?.isSelectedFilter(data?.prior) == true

                        }
                    ) {
                        break
                    }

                    // Only this item's descendants at this level leave the flat result, because
                    // validSet holds only this item's subtree.
                    result.removeAll(removeList.toSet())
                }
            }
        } else {
            // Screens that are not select-filter type show top-level items only and hide every
            // deeper row.
            section.bodyList.forEach {
                if ((it.data as? SelectFilterUiData)?.depth == 1) {
                    result.add(it)
                }
            }
        }

        // An empty result keeps the existing body rather than showing nothing.
        if (result.isEmpty()) {
            return
        }

        // updateState runs before the swap, so the rows carry the current status when the section
        // is re-added.
        processVM {
            updateState(result)
            section.bodyList.clear()
            section.bodyList.addAll(result)
            addOrUpdateSection(section, section.sectionKey)
        }
    }

    /**
     * Adds the holder and then, recursively, its children, giving a pre-order flat list. A holder
     * whose data is not SelectFilterUiData is skipped together with its subtree. Children are
     * fetched from procItem only when the cached list is empty and only while a status exists.
     * With no status, only the holder itself is added.
     */
    private fun addItem(
        list: ArrayList<HolderInfo>,
        holder: HolderInfo,
    ) {
        (holder.data as? SelectFilterUiData)?.let { value ->
            list.add(holder)
            info.status?.let {
                if (value.children.isEmpty()) {
                    value.children.addAll(procItem.getSelectFilterChildren(value))
                }

                value.children.map { child ->
                    addItem(list, child)
                }
            }
        }
    }

    /**
     * Adds every descendant of holder to set, at any depth. The set ignores duplicates.
     */
    private fun collectDirectChildren(
        set: MutableSet<HolderInfo>,
        holder: HolderInfo,
    ) {
        (holder.data as? SelectFilterUiData)?.children?.forEach {
            set.add(it)
            collectDirectChildren(set, it)
        }
    }

    /**
     * Compares only itemIndex, so callers narrow to one section before using it.
     */
    private fun matchesItemIndex(indexInfo: IndexInfo, holder: HolderInfo) = holder.indexInfo.itemIndex == indexInfo.itemIndex

    /**
     * Returns at once when there is no status. Otherwise it refreshes each holder, applies the
     * status and recurses through children. Category parents are forced collapsed, so any list
     * that passes through here loses its expansion.
     */
    fun updateState(holderList: List<HolderInfo>?) {
        val status = info.status ?: return
        holderList?.forEach { holder ->
            updateHolderInfo(holder)
            (holder.data as? BaseStatusHandler)?.onChangeStatusData(status)

            when (val data = holder.data) {
                is CategoryFilterPriorUiData -> {
                    data.isExpanded = false
                    updateState(data.children)
                }

                is SelectFilterUiData -> {
                    updateState(data.children)
                }
            }
        }
    }

    /**
     * Shows loading, then works on a background dispatcher. A non-empty saved state is restored
     * and has the status reapplied through setProperData. Otherwise sections are built from
     * screenData, given the status and saved as originals. Loading is cleared at the end of
     * processVM.
     */
    fun loadInit(screenData: FilterDetailScreenDiData?) {
        _isLoading.setOrPostValue(true)
        viewModelScope.launch(Dispatchers.Default) {
            processVM {
                parentVM.sectionStateStorage.getSavedData(screenSectionKey)?.let {
                    if (it.isNotEmpty()) {
                        sectionHelper.updateSectionKeyList(it)
                        addOrUpdateSectionList(it)
                        setProperData()
                    } else {
                        // An empty saved list yields null, which sends it to the build branch.
                        null
                    }
                } ?: run {
                    procItem.procItem(screenData).also { sections ->
                        sections.forEach { section -> updateState(section.bodyList) }

                        // These saved originals are what getOriginList and
                        // setProperCategoryFilterData rebuild from. Within this class they are
                        // written only here.
                        parentVM.sectionOriginStorage.saveData(
                            screenSectionKey,
                            sections
                        )

                        addOrUpdateSectionList(sections)
                    }
                }
                _isLoading.setOrPostValue(false)
            }
        }
    }

    /**
     * Rebuilds the section so the recommended category's path appears opened. data.pathList is
     * walked one level at a time from the section's top items. Each matched category item and
     * every leaf of the visited levels are kept, unmatched category items are dropped, and the
     * last matched item's children are appended.
     */
    override fun onClickRecomCategory(data: CategoryFilterRecomUiData, indexInfo: IndexInfo) {
        processVM {
            findSection(indexInfo.sectionKey)?.let { sectionInfo ->
                val result = ArrayList<HolderInfo>()
                var tempList = sectionInfo.bodyList
                val pathList: Queue<FilterUnitItemDiData> =
                    LinkedList<FilterUnitItemDiData>(data.pathList)

                run loop@{
                    while (tempList.isNotEmpty()) {
                        // Each pass consumes one path step, and running out of steps ends the
                        // walk. If no item at a level matches the step, tempList stays the same
                        // and the next step is tried against that level.
                        val originItem = pathList.poll() ?: return@loop
                        // The iterator comes from the current level, so reassigning tempList below
                        // changes only the level for the next pass. This scan still finishes the
                        // current level.
                        tempList.iterator().run {
                            while (hasNext()) {
                                val item = this.next()
                                when (val data = item.data) {
                                    is CategoryFilterPriorUiData -> {
                                        if (data.origin.dispCtgId == originItem.dispCtgId) {
                                            updateHolderInfo(item)
                                            (item.data as? BaseStatusHandler)?.let {
                                                info.status?.let { value ->
                                                    it.onChangeStatusData(
                                                        value
                                                    )
                                                }
                                            }
                                            result.add(item)

                                            // Children are loaded once and cached on the item.
                                            if (data.children.isEmpty()) {
                                                data.children.addAll(
                                                    procItem.getCategoryFilterChildren(
                                                        data
                                                    )
                                                )
                                            }

                                            // The item counts as expanded only if it really has
                                            // children.
                                            data.isExpanded = data.children.isNotEmpty()
                                            // Example: path [A, B]. Pass one keeps A and the
                                            // root-level leaves and moves to A's children. Pass
                                            // two keeps B, the leaves scanned before B and B's
                                            // children, then stops. Pass three finds no step and
                                            // exits.
                                            if (pathList.peek() == null) {
                                                updateState(data.children)
                                                result.addAll(data.children)
                                                break
                                            } else {
                                                tempList = data.children
                                            }
                                        }
                                    }

                                    is CategoryFilterLeafUiData -> {
                                        updateHolderInfo(item)
                                        (item.data as? BaseStatusHandler)?.let {
                                            info.status?.let { value ->
                                                it.onChangeStatusData(
                                                    value
                                                )
                                            }
                                        }
                                        result.add(item)
                                    }
                                }
                            }
                        }
                    }
                }

                sectionInfo.bodyList.clear()
                sectionInfo.bodyList.addAll(result)
                addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
            }
        }
    }

    override fun onCollapsePriorCategory(
        data: CategoryFilterPriorUiData,
        indexInfo: IndexInfo,
    ) {
        processVM {
            findSection(indexInfo.sectionKey)?.let { sectionInfo ->
                data.isExpanded = false
                sectionInfo.find { holder ->
                    matchesItemIndex(indexInfo, holder)
                }?.let { h ->
                    updateHolderInfo(h)
                }
                // Rebuilds the section as the chain of ancestors above data, followed by data's
                // own level taken from the saved originals. Example: R > P > D collapsing D gives
                // [R, P, every item of P.children].
                val list = ArrayList<HolderInfo>()
                var originList: List<HolderInfo> = getOriginList(indexInfo)
                if (data.prior != null) {
                    // The stack holds data and all its ancestors, so popping yields the root
                    // first.
                    val stack = Stack<CategoryFilterPriorUiData>()
                    var current: CategoryFilterPriorUiData? = data
                    while (current != null) {
                        stack.push(current)
                        current = current.prior
                    }

                    while (!stack.isEmpty()) {
                        val value = stack.pop()
                        // An ancestor contributes only its own holder, found by equality within
                        // the current level. data contributes its whole level, meaning itself and
                        // its siblings.
                        if (value != data) {
                            originList.firstOrNull { it.data == value }?.let { list.add(it) }
                        } else {
                            list.addAll(originList)
                        }

                        // Descends, so the next popped item is looked up among this one's
                        // children.
                        originList = value.children
                    }
                } else {
                    // A top-level item collapses back to the saved original top level.
                    list.addAll(originList)
                }
                list.forEach {
                    updateHolderInfo(it)
                }

                sectionInfo.bodyList.clear()
                sectionInfo.bodyList.addAll(list)
                addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
            }
        }
    }

    override fun onExpandPriorCategory(data: CategoryFilterPriorUiData, indexInfo: IndexInfo) {
        processVM {
            // Calls for an item that is already expanded are ignored.
            if (!data.isExpanded) {
                findSection(indexInfo.sectionKey)?.let { sectionInfo ->
                    data.isExpanded = true
                    sectionInfo.find { holder ->
                        matchesItemIndex(indexInfo, holder)
                    }?.let { h ->
                        updateHolderInfo(h)
                    }
                    if (data.children.isEmpty()) {
                        data.children.addAll(procItem.getCategoryFilterChildren(data))
                    }

                    info.status?.let { updateState(data.children) }
                    // Iterates a reversed copy, so removing from list does not disturb the
                    // iteration.
                    val list = ArrayList(sectionInfo.bodyList)
                    list.reversed().forEach {
                        when (it.data) {
                            is CategoryFilterPriorUiData -> {
                                val priorData = (it.data as CategoryFilterPriorUiData)
                                if (priorData !== data) {
                                    // Keeps only category items shallower than data, plus data
                                    // itself. Siblings at the same depth, deeper items and every
                                    // non-category row are removed. Example: [R(1), P(2), Q(2),
                                    // leaf] expanding P leaves [R, P], and then P's children are
                                    // appended.
                                    if (priorData.depth >= data.depth) {
                                        list.remove(it)
                                    }
                                }
                            }

                            else -> {
                                list.remove(it)
                            }
                        }
                    }
                    list.addAll(data.children)
                    sectionInfo.bodyList.clear()
                    sectionInfo.bodyList.addAll(list)

                    addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
                }
            }
        }
    }

    override fun onPreRefresh(viewLifecycleOwner: LifecycleOwner) {
        // Clears keys and sections so the next load starts from an empty list.
        sectionHelper.reset()
        clearSectionList()
    }

    override suspend fun onReload() {
        setProperData()
    }

    override fun onRemoveSameLevelFilter(
        origin: FilterUnitItemDiData,
        indexInfo: IndexInfo,
    ) {
        // Asks the status to drop every price filter in this section that shares origin's
        // parentValue, which includes origin itself when it is listed.
        processVM {
            findSection(indexInfo.sectionKey)?.let { sectionInfo ->
                val list = ArrayList<FilterUnitItemDiData>()
                sectionInfo.bodyList.forEach {
                    when (val data = it.data) {
                        is PriceFilterUiData -> {
                            if (data.origin.parentValue == origin.parentValue) {
                                list.add(data.origin)
                            }
                        }

                        else -> {
                            // This acts as a continue, skipping only this row.
                            return@forEach
                        }
                    }
                }
                // Removal and notification run on the main thread.
                withContextMain {
                    info.status?.removeFiltersAndNotify(list)
                    list.clear()
                }
            }
        }
    }

    override fun onResetCategory(data: CategoryFilterPriorUiData, indexInfo: IndexInfo) {
        processVM {
            findSection(indexInfo.sectionKey)?.let { sectionInfo ->
                val list = getOriginList(indexInfo)
                list.forEach { holder ->
                    updateHolderInfo(holder)
                }
                updateState(list)

                sectionInfo.bodyList.clear()
                sectionInfo.bodyList.addAll(list)

                addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
            }
        }
    }

    override fun onToggleSelectFilter(data: SelectFilterUiData, indexInfo: IndexInfo) {
        // Runs on the calling thread without processVM. It reads isSelectedFilterType directly and
        // prunes the whole section again, so rows appear or disappear with the new selection.
        findSection(indexInfo.sectionKey)?.let { sectionInfo ->
            setProperSelectFilterData(info.isSelectedFilterType(), sectionInfo)
        }
    }
}
