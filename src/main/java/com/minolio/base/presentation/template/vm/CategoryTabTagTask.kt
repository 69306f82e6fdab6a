package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo
import unnamed.SectionInfo as TemplateSection

internal fun TemplateViewModel.CategoryTabTagTask(
    location: HolderInfo.IndexInfo,
    sections: ArrayList<TemplateSection>
) {
    /***
     * 클릭한 아이템 아래로 변경된 범위 갱신
     * */
    rangeChangedSectionBodyList(indexInfo = location)

    /***
     * 선택된 섹션에서 클릭한 아이템 이후의 아이템은 모두 삭제
     * */
    val parentSection = findSection(key = location.sectionKey)
    // If no section matches, trimming is skipped but sections are still added.
    parentSection?.bodyList?.let { bodyList ->

        for (index in bodyList.size - 1 downTo 0) {
            val it = bodyList.elementAt(index = index)
            // The clicked item itself stays; only items after it are removed, last first.
            if (index > location.itemIndex) {
                parentSection.bodyList.remove(element = it)
            }
        }
    }


    /**섹션 아이템 추가*/
    addOrUpdateSectionList(sectionList = sections)
}
