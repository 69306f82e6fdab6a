/*
 * Trims the clicked section's body past the tab, moves its footer to the new list's last section,
 * then merges the list into the model.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.RequestItem
import unnamed.HolderInfo
import unnamed.SectionInfo

class ClickTabSectionUpdate(
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo,
    private val list: ArrayList<SectionInfo>,
    private val data: RequestItem
) {
    suspend operator fun invoke() {
        // 필터영역 다음으로 사용중인 리스트들 삭제
        model.rangeChangedSectionBodyList(indexInfo)
        val section = model.findSection(indexInfo.sectionKey)
        section?.bodyList?.let {
            // Iterates from the end so removals don't shift unvisited indices; with itemIndex 1,
            // items at 2 and beyond are dropped unless they equal the filterRef value.
            for (index in (it.size - 1) downTo 0) {
                val item = it.elementAt(index)
                if (index > indexInfo.itemIndex && item.data != data.filterRef?.get()) {
                    it.remove(item)
                }
            }
        }
        list.lastOrNull()?.footerInfo = section?.footerInfo
        model.addOrUpdateSectionList(list)
    }
}
