/*
 * Handles a sub tab click. It first asks for a scroll to the tab when the tab is sticky-attached.
 * Then, inside processVM, it removes the sections after the clicked one, trims the clicked section
 * to items up to the click, and merges the new sections.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.SectionInfo
import unnamed.TSubTabUiData as SubTabData
import unnamed.TemplateAction.ScrollToTargetAction

class OnClickSubTabCollector(
    private val subTab: SubTabData<*>,
    private val viewModel: TemplateViewModel,
    private val indexInfo: IndexInfo,
) : suspend (ArrayList<SectionInfo>, Boolean) -> Unit {
    override suspend operator fun invoke(sectionsValue: ArrayList<SectionInfo>, reload: Boolean) {
        // 1. 상단 메뉴 목록을 정상 표시 하도록 스크롤
        if (subTab.isAttachedSticky) {
            viewModel.channelHelper.sendPendingEvent(event = ScrollToTargetAction(targetData = subTab))
        }

        // 2. UI 업데이트 이후 후처리
        with(viewModel) { viewModel.processVM(reload) {
            // 3. 선택 된 메뉴 이후 하단 목록 제거
            viewModel.findSection(indexInfo.sectionKey)?.also { section ->
                viewModel.removeSectionAfter(section.sectionKey)

                // Indices 0 through itemIndex are copied out and the body is refilled with them,
                // so itemIndex 2 keeps three items.
                val itemInfoList = arrayListOf<HolderInfo>()
                section.bodyList.forEachIndexed { index, itemInfo ->
                    if (index <= indexInfo.itemIndex) {
                        itemInfoList.add(itemInfo)
                    }
                }

                section.bodyList.clear()
                section.bodyList.addAll(itemInfoList)
                itemInfoList.clear()

                // If the section reports empty after trimming, it is removed before the merge.
                if (section.isEmpty()) {
                    viewModel.removeSection(indexInfo.sectionKey)
                }

                viewModel.addOrUpdateSectionList(sectionList = sectionsValue)
            }
        } }
    }
}
