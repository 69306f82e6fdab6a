/*
 * After a history tab click, marks the changed range, drops the items after the clicked one in its
 * section, then merges the captured section list.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo.IndexInfo
import unnamed.SectionInfo

class OnClickHistoryTabContinuation(
    private val viewModel: TemplateViewModel,
    private val indexInfo: IndexInfo,
    private val sectionList: ArrayList<SectionInfo>
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.rangeChangedSectionBodyList(indexInfo)
        viewModel.findSection(indexInfo.sectionKey)?.also { section ->
            val bodyList = section.bodyList
            // Reverse order keeps the indices of unvisited items valid as items are removed.
            for (i in bodyList.indices.reversed()) {
                val body = bodyList.elementAt(i)
                if (i > indexInfo.itemIndex) {
                    section.bodyList.remove(body)
                }
            }
        }
        viewModel.addOrUpdateSectionList(sectionList)
    }
}
