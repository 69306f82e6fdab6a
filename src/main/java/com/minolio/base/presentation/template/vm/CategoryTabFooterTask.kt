package com.minolio.base.presentation.template.vm

import unnamed.RequestItem as CategoryFilter
import unnamed.HolderInfo
import unnamed.SectionInfo as TemplateSection

internal fun TemplateViewModel.CategoryTabFooterTask(
    location: HolderInfo.IndexInfo, sections: ArrayList<TemplateSection>,
    ctgFilter: CategoryFilter
) {

    /**
     * 클릭한 아이템 아래로 변경된 범위 갱신.
     */
    rangeChangedSectionBodyList(indexInfo = location)

    /***
     * 클릭한 아이템 이후로, ctgFilter의 filterRef와 data가 다른 아이템은 제거
     * */
    val section = findSection(key = location.sectionKey)
    // The range update above runs on the body list before any item is removed.
    section?.bodyList?.let { bodyList ->

        for (index in bodyList.size - 1 downTo 0) {
            val templateItem = bodyList.elementAt(index = index)
            if (index > location.itemIndex) {
                // Items at or above the clicked index stay whatever their data; later ones stay
                // only if their data equals the filter reference.
                if (templateItem.data != ctgFilter.filterRef?.get()) {
                    section.bodyList.remove(element = templateItem)
                }
            }
        }

    }

    /**마지막 섹션에 기존 섹션의 footer 정보 이어붙임*/
    sections.lastOrNull()?.let { lastSection ->
        lastSection.footerInfo = section?.footerInfo
    }

    /**섹션 아이템 추가*/
    addOrUpdateSectionList(sectionList = sections)
}
