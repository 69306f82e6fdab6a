/*
 * Applies a filter click to the clicked section and then merges the captured sections into the
 * view model. Without a live category reference, or when its origin is not endless, items after
 * the clicked one are removed in place. Otherwise the later sections are removed and the items
 * kept up to the click move to the front of the first new section.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.CategoryState
import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.SectionInfo

class OnClickFilterContinuation(
    private val categoryState: CategoryState,
    private val viewModel: TemplateViewModel,
    private val indexInfo: IndexInfo,
    private val sectionList: ArrayList<SectionInfo>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val category = categoryState.ctgRef?.get()
        val cnrData = category?.origin
        if (categoryState.ctgRef == null || cnrData == null || cnrData.isEndless.not()) {
            // 선택된 항목 이후의 body 제거
            viewModel.findSection(indexInfo.sectionKey)?.also { section ->
                section.bodyList.also {
                    // Walking backward keeps the indices still to visit stable while removing;
                    // with five items and itemIndex 1, items 4, 3 and 2 are removed.
                    for (i in it.indices.reversed()) {
                        val body = it.elementAt(i)
                        if (i > indexInfo.itemIndex) {
                            section.bodyList.remove(body)
                        }
                    }
                }
            }
            viewModel.addOrUpdateSectionList(sectionList)
        } else {
            viewModel.findSection(indexInfo.sectionKey)?.also { section ->
                viewModel.removeSectionAfter(section.sectionKey)
                val bodyList = arrayListOf<HolderInfo>()
                section.bodyList.forEachIndexed { index, holderInfo ->
                    if (index <= indexInfo.itemIndex) {
                        bodyList.add(holderInfo)
                    }
                }

                // 현재 섹션의 항목을 다음 섹션 앞으로 이동
                sectionList.firstOrNull()?.also { next ->
                    section.clear()
                    viewModel.removeSection(indexInfo.sectionKey)
                    bodyList.forEach {
                        it.isChanged = true
                    }
                    next.bodyList.addAll(0, bodyList)
                    bodyList.clear()
                }

                viewModel.addOrUpdateSectionList(sectionList)
            }
        }
    }
}
