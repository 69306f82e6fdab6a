/*
 * Rebuilds the body of one filter section, the one keyed by screenSectionKey. Data arrives from
 * the parent observer's holder list or from the stored section in onReload, and both paths end in
 * setProperData. setProperData either keeps only depth-1 nodes, or expands and prunes each depth-1
 * subtree by selection. It then pushes status into each holder and publishes the section both
 * locally and to the parent view model.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.shpp.vm

import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.vm.FilterDetailFrontContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseStatusHandler
import unnamed.FilterHolderFactory
import unnamed.FilterUnitNode
import unnamed.HolderInfo
import unnamed.Pair2
import unnamed.ScreenContext
import unnamed.SectionData

class FDShppViewModel(
    info: BaseFilterDetailContentViewModel.ContentInfo,
    bridgeCallback: ScreenContext
) : FilterDetailFrontContentViewModel(
    info, bridgeCallback
) {

    /**
     * Swaps in the inner observer so that parent data changes are narrowed to this screen's
     * section.
     */
    override val parentVMObserver: FilterDetailFrontContentViewModel.ParentVMObserver = ParentVMObserver(info)

    override suspend fun onReload() {
        // Only isSelectedFilterType is read on the main dispatcher; the lookup and setProperData
        // run on the caller's context.
        val isSelectedFilterType = withContext(Dispatchers.Main) {
            info.isSelectedFilterType()
        }
        val section = parentVM.sectionStorage
            .getSection(this@FDShppViewModel.screenSectionKey)
        setProperData(section, isSelectedFilterType)
    }

    inner class ParentVMObserver(
        private val info: BaseFilterDetailContentViewModel.ContentInfo,
    ) : FilterDetailFrontContentViewModel.ParentVMObserver() {

        /**
         * Returns false when there is no value or no holder for this section, and true once a
         * rebuilt section has been handed to setProperData, even if its body is empty.
         */
        override fun onChangedData(value: Pair2<List<HolderInfo>, Boolean?>?): Boolean {
            val data = value ?: return false
            val list = data.first
                ?.filter { it.indexInfo.sectionKey == screenSectionKey }
                ?.takeIf { it.isNotEmpty() } ?: return false

            val isSelectedFilterType = info.isSelectedFilterType()
            // A fresh SectionData is built here, so a stored section is not reused.
            val section = SectionData(mutableListOf())

            // holder types: 0 = header, 1 = body, 2 = footer
            section.headerInfo = list.find { it.type == 0 }

            section.bodyList.addAll(list.filter { it.type == 1 })

            // find keeps only the first footer; the header works the same way, while all body
            // holders keep their incoming order.
            section.footerInfo = list.find { it.type == 2 }

            setProperData(section, isSelectedFilterType)
            return true
        }
    }

    private fun updateState(
        holderInfo: HolderInfo,
    ) {
        updateHolderInfo(holderInfo)

        // Each holder is always updated, but status is pushed only when status exists and the data
        // is a BaseStatusHandler.
        val status = info.status ?: return
        (holderInfo.data as? BaseStatusHandler)?.onChangeStatusData(status)
    }

    private fun setProperData(
        section: SectionData,
        isSelectedFilterType: Boolean,
    ) {
        // With an empty body nothing is published, so the previously shown section stays as it
        // was.
        if (section.bodyList.isEmpty()) return

        processVM {
            if (isSelectedFilterType) {
                // 바텀시트 필터별 보기 선택 > 선택된 필터만, 필터 하위요소들 중 선택된 필터만 표시
                val updatedList = ArrayList<HolderInfo>()
                // collectItems walks depth-first, so each depth-1 root is followed by its whole
                // subtree.
                section.bodyList.filter { (it.data as? FilterUnitNode)?.depth == 1 }
                    .forEach { collectItems(updatedList, it) }

                // Both collections are reused for every root and cleared before use.
                val items = mutableSetOf<HolderInfo>()
                val tmpLevelData = mutableListOf<HolderInfo>()
                parent@ for (holder in updatedList.filter { (it.data as? FilterUnitNode)?.depth == 1 }) {
                    items.clear()
                    collectChildren(items, holder)

                    // Example: a root with depth-2 and depth-3 descendants gives 3. A root with no
                    // descendants gives 1, so the loop below is skipped and the root is kept.
                    var maxDepth = items
                        .maxOfOrNull {
                            (it.data as? FilterUnitNode)?.depth ?: 1
                        }
                        ?: 1

                    // Drop child levels from the deepest up, stopping at the first level that holds a selected filter
                    while (maxDepth > 1) {
                        tmpLevelData.clear()

                        items.filterTo(tmpLevelData) { (it.data as? FilterUnitNode)?.depth == maxDepth }

                        for (item in tmpLevelData) {
                            // A selected origin or prior anywhere on this level keeps this level
                            // and every shallower one, and moves on to the next root.
                            if (info.status?.isSelectedFilter((item.data as? FilterUnitNode)?.origin) == true) {
                                continue@parent
                            }
                            if (info.status?.isSelectedFilter((item.data as? FilterUnitNode)?.prior) == true) {
                                continue@parent
                            }
                        }

                        // Example: nothing selected at depth 3 removes that level and lowers
                        // maxDepth to 2. A selection found at depth 2 then stops the loop with the
                        // root and depth 2 kept.
                        updatedList.removeAll(tmpLevelData.toSet())
                        maxDepth -= 1
                    }
                }

                for (item in updatedList) updateState(item)

                // The body is replaced in place, so the same section object goes to both publish
                // calls.
                section.bodyList.run {
                    clear()
                    addAll(updatedList)
                }
                addOrUpdateSection(section, this@FDShppViewModel.screenSectionKey)
                parentVM.updateSectionInfo(section)
            } else {
                // Outside selected-filter mode every nested holder is dropped, leaving only
                // top-level nodes.
                val updatedList = section.bodyList.filter {
                    (it.data as? FilterUnitNode)?.depth == 1
                }

                for (item in updatedList) updateState(item)


                section.bodyList.run {
                    clear()
                    addAll(updatedList)
                }
                addOrUpdateSection(section, this@FDShppViewModel.screenSectionKey)
                parentVM.updateSectionInfo(section)
            }
        }
    }

    private val dataProcess = FilterHolderFactory(::logProvider)

    private fun collectItems(
        list: ArrayList<HolderInfo>,
        holder: HolderInfo,
    ) {
        // A holder whose data is not a FilterUnitNode is skipped together with anything below it.
        val data = holder.data as? FilterUnitNode ?: return
        list.add(holder)

        // With no status, the node is added but its children are neither generated nor visited.
        info.status ?: return

        // Children are generated only while the list is empty, so a node that already has children
        // reuses them on later passes.
        if (data.children.isEmpty()) data.children.addAll(
            dataProcess.procChildren(data)
        )

        for (hIf in data.children) collectItems(list, hIf)
    }

    /**
     * Collects every descendant but not the holder itself, and never generates children; the set
     * drops duplicate holders.
     */
    private fun collectChildren(
        list: MutableSet<HolderInfo>,
        holder: HolderInfo,
    ) {
        val data = holder.data as? FilterUnitNode ?: return
        for (hIf in data.children) {
            list.add(hIf)
            collectChildren(list, hIf)
        }
    }
}
