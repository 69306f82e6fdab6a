/*
 * Builds and reshapes the rows of the brand filter detail content screen. loadInit turns screen
 * data into sections through FilterSectionMapper, saves that first layout in the parent view
 * model's origin storage and publishes it. Later taps on category or select filter rows rewrite a
 * section's bodyList in place, refresh the affected rows with updateHolderInfo and republish
 * through addOrUpdateSection, mostly inside processVM. Child rows are loaded lazily and cached in
 * each item's children list. The current filter status is pushed into rows by updateState, which
 * also folds every prior category it visits.
 */
package com.minolio.feature.filter.detail.brand.presentation.fragment.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel.ContentInfo
import com.minolio.feature.filter.detail.brand.presentation.vm.FilterDetailBrandFrontViewModel
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import java.util.LinkedList
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseStatusHandler
import unnamed.BridgeCallback
import unnamed.CategoryFilterLeafUiData
import unnamed.CategoryFilterPriorUiData
import unnamed.CategoryFilterRecomUiData
import unnamed.FilterCategoryListener
import unnamed.FilterSectionMapper
import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.PriceFilterUiData
import unnamed.SectionKeyTracker
import unnamed.SectionInfo
import unnamed.SelectFilterUiData
import unnamed.setOrPostValue
import unnamed.withContextMain

/**
 * Handles the category and select filter callbacks for one content page; info supplies status and
 * the filter-type flag, and parentVM holds the stored section lists keyed by screenSectionKey.
 */
class FilterDetailBrandFrontContentViewModel(
    info: ContentInfo,
    private val parentVM: FilterDetailBrandFrontViewModel,
    bridgeCallback: BridgeCallback
) :
    BaseFilterDetailContentViewModel(info, bridgeCallback),
    FilterCategoryListener {

    /**
     * setProperData walks this tracker's key list, loadInit refills it from saved state and
     * onPreRefresh resets it.
     */
    private val sectionHelper = SectionKeyTracker()

    /**
     * Shares sectionHelper with this view model, and is also used to load child rows on demand.
     */
    private val procItem = FilterSectionMapper(sectionHelper, info.logProvider)

    /**
     * Copies the bodyList of the origin-stored section with the same sectionKey into a new
     * ArrayList, so callers can clear or extend the result without touching the stored list; an
     * unknown key gives an empty list.
     */
    private fun getOriginList(indexInfo: IndexInfo): ArrayList<HolderInfo> {
        return ArrayList(parentVM.sectionOriginStorage.getSavedData(screenSectionKey)
            ?.firstOrNull { it.sectionKey == indexInfo.sectionKey }
            ?.bodyList ?: emptyList()
        )
    }

    /**
     * Only acts outside selected-filter mode, republishing every origin-stored section after
     * pushing the current status into its rows.
     */
    private fun setProperCategoryFilterData(isSelectedFilterType: Boolean) {
        if (isSelectedFilterType == true) {
            return
        }

        val list = parentVM.sectionOriginStorage.getSavedData(screenSectionKey) ?: return

        processVM {
            list.forEach {
                updateState(it.bodyList)
                addOrUpdateSection(it, it.sectionKey)
            }
        }
    }

    private suspend fun setProperData() {
        // The flag is read on the main thread, while the per-section work below stays on the
        // caller's dispatcher.
        val isSelectedFilterType = withContext(Dispatchers.Main) { info.isSelectedFilterType() }
        // Keys whose section is no longer found are skipped; for the rest the category,
        // select-filter and status passes run in this order, and the footer row is refreshed last.
        sectionHelper.getSectionKeyList().forEach { sectionKey ->
            val section = findSection(sectionKey) ?: return@forEach

            setProperCategoryFilterData(isSelectedFilterType)
            setProperSelectFilterData(isSelectedFilterType, section)
            setProperFilterData(section)

            section.footerInfo?.let {
                updateHolderInfo(it)
            }
        }
    }

    private fun setProperFilterData(section: SectionInfo) {
        if (info.status == null) {
            return
        }
        // onChangeStatusData reports whether the row changed, so only changed rows are redrawn.
        section.applyAll {
            if (it.data !is BaseStatusHandler) {
                return@applyAll
            }
            val isChanged = it.data.onChangeStatusData(info.status)
            if (isChanged) {
                updateHolderInfo(it)
            }
        }
    }

    /**
     * Rebuilds the section body from its depth-1 select filters. In selected-filter mode each top
     * filter is expanded into a depth-first list with its descendants and then trimmed; otherwise
     * only depth-1 rows are kept. Nothing is published when the body or the result is empty.
     */
    private fun setProperSelectFilterData(isSelectedFilterType: Boolean, section: SectionInfo) {
        if (section.bodyList.isEmpty()) {
            return
        }

        val result: ArrayList<HolderInfo> = ArrayList()

        if (isSelectedFilterType) {
            section.bodyList.toList().filter { it.data is SelectFilterUiData && it.data.depth == 1 }.forEach {
                addItem(result, it)
            }

            val set = mutableSetOf<HolderInfo>()
            val removeTempList = ArrayList<HolderInfo>()

            // For each top-level filter, drop its descendants level by level from the deepest,
            // stopping as soon as a level holds a selected filter.
            result.filter { it.data is SelectFilterUiData && it.data.depth == 1 }.forEach { top ->
                set.clear()
                // Gathers every descendant of top, at all depths.
                collectDirectChildren(set, top)
                val maxLevel = set.maxOfOrNull { (it.data as? SelectFilterUiData)?.depth ?: 1 } ?: 1
                // Example: top at depth 1, children at depth 2, grandchildren at depth 3. If no
                // depth-3 row is selected they are removed; if a depth-2 row is selected the loop
                // stops and the depth-2 rows stay. With nothing selected only the top row remains.
                for (level in maxLevel downTo 2) {
                    removeTempList.clear()
                    set.filterTo(removeTempList) { (it.data as? SelectFilterUiData)?.depth == level }
                    val hasSelected = removeTempList.any {
                        val filter = it.data as? SelectFilterUiData
                        // A row counts as selected if either its origin or its prior entry is
                        // selected in the status.
                        info.status?.isSelectedFilter(filter?.origin) == true
                                || info.status?.isSelectedFilter(filter?.prior) == true
                    }
                    if (hasSelected) {
                        return@forEach
                    }
                    result.removeAll(removeTempList.toSet())
                }
            }

        } else {
            section.bodyList.toList().filter { it.data is SelectFilterUiData && it.data.depth == 1 }.forEach {
                result.add(it)
            }
        }

        if (result.isEmpty()) {
            return
        }

        processVM {
            updateState(result)
            section.bodyList.clear()
            section.bodyList.addAll(result)

            addOrUpdateSection(
                section,
                section.sectionKey
            )

        }
    }

    /**
     * Appends the row and then, depth first, all its descendants, loading children from the mapper
     * the first time; with no status only the row itself is added.
     */
    private fun addItem(list: ArrayList<HolderInfo>, it: HolderInfo) {
        val origin = it.data as? SelectFilterUiData ?: return
        list.add(it)
        info.status?.run {
            if (origin.children.isEmpty()) {
                origin.children.addAll(procItem.getSelectFilterChildren(origin))
            }
            origin.children.forEach {
                addItem(list, it)
            }
        }
    }

    private fun collectDirectChildren(
        result: MutableSet<HolderInfo>,
        parent: HolderInfo
    ) {
        val origin = parent.data as? SelectFilterUiData ?: return
        origin.children.forEach {
            result.add(it)
            collectDirectChildren(result, it)
        }
    }

    /**
     * Matches on itemIndex alone, so it only makes sense within the one section being searched.
     */
    private fun isSameItemIndex(target: IndexInfo, it: HolderInfo) =
        it.indexInfo.itemIndex == target.itemIndex

    /**
     * Redraws each row, applies the status to rows that handle it and recurses into already loaded
     * children of prior categories and select filters, collapsing prior categories on the way. A
     * null status or list does nothing.
     */
    internal fun updateState(holderList: List<HolderInfo>?) {
        val status = info.status ?: return

        holderList?.forEach { x ->
            updateHolderInfo(x)
            (x.data as? BaseStatusHandler)?.onChangeStatusData(status)
            if (x.data is CategoryFilterPriorUiData) {
                x.data.isExpanded = false
                updateState(x.data.children)
            } else if (x.data is SelectFilterUiData) {
                updateState(x.data.children)
            }
        }
    }

    /**
     * Shows loading, then on a background dispatcher builds fresh sections or restores saved ones;
     * both branches clear the loading flag.
     */
    fun loadInit(screenData: FilterDetailScreenDiData?) {
        _isLoading.setOrPostValue(true)
        viewModelScope.launch(Dispatchers.Default) {
            processVM {
                // An empty saved list counts as none, so the screen is rebuilt from screenData.
                val savedList = parentVM.sectionStateStorage.getSavedData(screenSectionKey)?.takeIf { it.isNotEmpty() }
                if (savedList == null) {
                    val newList = procItem.procItem(screenData)
                    newList.forEach {
                        updateState(it.bodyList)
                    }
                    // This first layout is what getOriginList, onCollapsePriorCategory and
                    // onResetCategory later restore from.
                    parentVM.sectionOriginStorage.saveData(screenSectionKey, newList)
                    addOrUpdateSectionList(newList)
                } else {
                    // The tracker must be refilled before setProperData, which iterates its keys.
                    sectionHelper.updateSectionKeyList(savedList)
                    addOrUpdateSectionList(savedList)
                    setProperData()
                }
                _isLoading.setOrPostValue(false)
            }
        }
    }

    /**
     * Opens the category path in data.pathList: each step is matched by dispCtgId among the
     * current level's prior categories, added and expanded, and its children become the level
     * searched for the next step; the last step also adds its children. Leaf rows met while
     * scanning are kept too, and the result replaces the section body.
     */
    override fun onClickRecomCategory(data: CategoryFilterRecomUiData, indexInfo: IndexInfo) {
        processVM {
            val section = findSection(indexInfo.sectionKey) ?: return@processVM
            val result = ArrayList<HolderInfo>()

            var bodyList = section.bodyList
            val queue = LinkedList(data.pathList)

            // Ends when the path runs out or a level has no rows; a step with no match leaves the
            // level unchanged for the next step.
            while (bodyList.isNotEmpty()) {
                val item = queue.poll() ?: break
                // The loop keeps the list it started with, so reassigning bodyList below only
                // affects the next path step.
                for (x in bodyList) {
                    if (x.data is CategoryFilterPriorUiData && x.data.origin.dispCtgId == item.dispCtgId) {
                        updateHolderInfo(x)

                        (x.data as? BaseStatusHandler)?.run {
                            info.status?.let { status ->
                                this.onChangeStatusData(status)
                            }
                        }

                        result.add(x)

                        if (x.data.children.isEmpty()) {
                            x.data.children.addAll(procItem.getCategoryFilterChildren(x.data))
                        }
                        x.data.isExpanded = x.data.children.isNotEmpty()

                        // Example: path [A, B]: A is found at the top and expanded, B among A's
                        // children, and since nothing follows B its children are added and the
                        // scan stops.
                        if (queue.peek() == null) {
                            updateState(x.data.children)
                            result.addAll(x.data.children)
                            break
                        }

                        bodyList = x.data.children
                    } else if (x.data is CategoryFilterLeafUiData) {
                        updateHolderInfo(x)

                        (x.data as? BaseStatusHandler)?.run {
                            info.status?.let { status ->
                                this.onChangeStatusData(status)
                            }
                        }

                        result.add(x)
                    }
                }
            }

            section.bodyList.clear()
            section.bodyList.addAll(result)

            addOrUpdateSection(
                section,
                section.sectionKey
            )

        }
    }

    /**
     * Collapses data and rebuilds the body from the origin copy: the ancestors down to data, then
     * data with all its siblings. A top-level category restores the whole origin list.
     */
    override fun onCollapsePriorCategory(
        data: CategoryFilterPriorUiData,
        indexInfo: IndexInfo
    ) {
        processVM {
            val section = findSection(indexInfo.sectionKey) ?: return@processVM

            data.isExpanded = false
            section.find { holder -> isSameItemIndex(indexInfo, holder) }?.let {
                updateHolderInfo(
                    it
                )
            }

            val result = ArrayList<HolderInfo>()

            var levelList: ArrayList<HolderInfo> = getOriginList(indexInfo)
            if (data.prior != null) {
                // Filled from data up to the root, so popping walks root first and each level is
                // looked up in the previous level's children.
                val stack = Stack<CategoryFilterPriorUiData>()
                data.run {
                    var current: CategoryFilterPriorUiData? = this
                    while (current != null) {
                        stack.push(current)
                        current = current.prior
                    }
                }

                while (!stack.isEmpty()) {
                    val level = stack.pop()

                    // Example: root R, then P, then data D: R's row comes from the origin list,
                    // P's from R's children, and all of P's children, D included, are added last.
                    if (level != data) {
                        levelList.firstOrNull { it.data == level }?.let { x ->
                            result.add(x)
                        }
                    } else {
                        result.addAll(levelList)
                    }

                    levelList = level.children
                }

            } else {
                result.addAll(levelList)
            }

            result.forEach { x ->
                updateHolderInfo(x)
            }

            section.bodyList.clear()
            section.bodyList.addAll(result)

            addOrUpdateSection(
                section,
                section.sectionKey
            )

        }
    }

    /**
     * Already expanded categories are ignored. Otherwise the body is cut back to data and the
     * prior-category rows shallower than it, and data's children are appended.
     */
    override fun onExpandPriorCategory(
        data: CategoryFilterPriorUiData,
        indexInfo: IndexInfo
    ) {
        processVM {
            if (data.isExpanded) return@processVM
            val section = findSection(indexInfo.sectionKey) ?: return@processVM

            data.isExpanded = true
            section.find { holder -> isSameItemIndex(indexInfo, holder) }?.let {
                updateHolderInfo(
                    it
                )
            }

            // Iterating a reversed snapshot allows removing from replace during the loop. Example:
            // [R(1), P(2), D(3), E(3), leaf] expanding D keeps [R, P, D].
            val replace = ArrayList(section.bodyList)
            replace.reversed().forEach { holder ->
                if (holder.data !is CategoryFilterPriorUiData) {
                    replace.remove(holder)
                    return@forEach
                }
                if (holder.data !== data && holder.data.depth >= data.depth) {
                    replace.remove(holder)
                    return@forEach
                }
            }

            if (data.children.isEmpty()) {
                data.children.addAll(procItem.getCategoryFilterChildren(data))
            }

            if (info.status != null) {
                updateState(data.children)
            }

            replace.addAll(data.children)
            section.bodyList.clear()
            section.bodyList.addAll(replace)

            addOrUpdateSection(
                section,
                section.sectionKey
            )
        }
    }

    /**
     * Drops the tracked keys and sections so the next load starts empty.
     */
    override fun onPreRefresh(viewLifecycleOwner: LifecycleOwner) {
        sectionHelper.reset()
        clearSectionList()
    }

    override suspend fun onReload() {
        setProperData()
    }

    /**
     * Collects the origins of every price filter in the section sharing origin's parentValue, the
     * given one included if present, and removes them from the status on the main thread.
     */
    override fun onRemoveSameLevelFilter(origin: FilterUnitItemDiData, indexInfo: IndexInfo) {
        processVM {
            val section = findSection(indexInfo.sectionKey) ?: return@processVM

            val originList = ArrayList<FilterUnitItemDiData>()
            section.bodyList.forEach { holder ->
                (holder.data as? PriceFilterUiData)?.let { price ->
                    if (price.origin.parentValue == origin.parentValue) {
                        originList.add(price.origin)
                    }
                }
            }
            withContextMain {
                info.status?.removeFiltersAndNotify(originList)
                originList.clear()
            }
        }
    }

    /**
     * Restores the section body to a fresh origin copy with the current status applied, which
     * folds every prior category updateState visits.
     */
    override fun onResetCategory(data: CategoryFilterPriorUiData, indexInfo: IndexInfo) {
        processVM {
            val section = findSection(indexInfo.sectionKey) ?: return@processVM

            val result = getOriginList(indexInfo)

            result.forEach { holder ->
                updateHolderInfo(holder)
            }

            updateState(result)
            section.bodyList.clear()
            section.bodyList.addAll(result)

            addOrUpdateSection(
                section,
                section.sectionKey
            )

        }
    }

    /**
     * Unlike setProperData, reads the filter-type flag on the calling thread; a missing section
     * does nothing.
     */
    override fun onToggleSelectFilter(data: SelectFilterUiData, indexInfo: IndexInfo) {
        val section = findSection(indexInfo.sectionKey) ?: return
        setProperSelectFilterData(info.isSelectedFilterType(), section)
    }

}
