/*
 * Handles a tab click: sends the optional tab action as a pending event, then rebuilds the clicked
 * section inside processVM. It keeps items up to the clicked one, and later items only if they
 * match the area's filter. When new sections arrived, the kept items move to the front of the
 * first one, the old section is removed, and the callback gets an index into that section.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.RequestItem
import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.SectionInfo
import unnamed.TemplateAction

class OnClickTabCollector(
    private val tabAction: TemplateAction?,
    private val viewModel: TemplateViewModel,
    private val indexInfo: IndexInfo,
    private val area: RequestItem,
    private val callback: (IndexInfo) -> Unit
) : suspend (ArrayList<SectionInfo>, Boolean) -> Unit {
    override suspend operator fun invoke(sectionsValue: ArrayList<SectionInfo>, reload: Boolean) {
        // 1. 선택 메뉴 목록 스크롤
        tabAction?.also {
            viewModel.channelHelper.sendPendingEvent(it)
        }

        // 2. UI 업데이트 이후 후처리
        with(viewModel) { viewModel.processVM(reload) {
            // 3. 선택메뉴 이후 하단 목록 제거
            viewModel.findSection(indexInfo.sectionKey)?.also { section ->
                viewModel.removeSectionAfter(section.sectionKey)

                val adapterItems = arrayListOf<HolderInfo>()
                section.bodyList.forEachIndexed { index, itemInfo ->
                    if (index > indexInfo.itemIndex) {
                        // If the filter reference is null, this keeps later items whose data is
                        // null.
                        if (itemInfo.data == area.filterRef?.get()) {
                            adapterItems.add(itemInfo)
                        }
                    } else {
                        adapterItems.add(itemInfo)
                    }
                }

                // The new index takes the next section's key but reuses the old section and item
                // indices, matching the items prepended at position 0.
                sectionsValue.firstOrNull()?.also { next ->
                    val itemIndex = IndexInfo(next.sectionKey, indexInfo.sectionIndex, indexInfo.itemIndex)
                    // 현재 섹션 지우기
                    section.clear()
                    viewModel.removeSection(indexInfo.sectionKey)
                    // 다음 섹션에 복사
                    adapterItems.forEach {
                        it.isChanged = true
                    }
                    next.bodyList.addAll(0, adapterItems)
                    adapterItems.clear()
                    //2. 선택 된 탭으로 자동 스크롤
                    callback(itemIndex)
                }
                viewModel.addOrUpdateSectionList(sectionList = sectionsValue)
            }
        } }
    }
}
